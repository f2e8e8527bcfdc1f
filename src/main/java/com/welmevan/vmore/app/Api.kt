/*
 * Holds relative endpoint paths as compile-time constants, which Retrofit's method annotations
 * require. No path starts with a slash, so Retrofit appends each one to the base URL's own path.
 * For example, against a base whose path is /app-admin/, login resolves to /app-admin/api/login.
 * Which base a path uses depends only on the service interface that references it.
 */
package com.welmevan.vmore.app

class Api {
    companion object {
        const val forgotPassword = "api/forgot-password"
        const val login = "api/login"
        const val home = "api/home"
        const val signup = "api/signup"
        const val getDefaultCountry = "api/getUserCountry"
        const val getCountry = "api/getCountry"
        const val getState = "api/getState"
        const val getCity = "api/getCity"
        const val getVmoreProInfo = "api/list/vmore-pro"
        const val editVmoreProPayment = "api/edit/vmore_pro_payment"
        const val getVmoreProPayment = "api/list/vmore-pro-payment"

        const val getDealShareLink = "api/getDealShareLink"
        const val getQuestionList = "api/list/ques-ans"
        const val submitQuestion = "api/ques-ans-submit"

        const val getLanguage = "api/getLanguage"
        /**
         * These name .php scripts directly, as do getAppSetting and getMaintenance below, unlike
         * the route-style paths around them.
         */
        const val getTranslation = "api/translation.php"

        /**
         * getNearbyListing, getDealListing, getB4PListing and getProductListing hold the same
         * path. Editing one string moves only the requests that use that constant, while the
         * others keep the old path.
         */
        const val getNearbyListing = "api/listing/product-listing"
        const val getSpecialOfferListing = "api/listing/special-offer"
        const val getDealListing = "api/listing/product-listing"
        const val getCartListing = "api/listing/cart"
        const val getWishlistListing = "api/listing/wishlist"
        const val getB4PListing = "api/listing/product-listing"
        const val getB4PHistoryList = "api/list/b4p-history"
        const val getDealVerificationCode = "api/getDealsVerificationCode"
        const val getPromoCodeList = "api/list/promo-code-list"
        const val getPurchaseHistoryList2 = "api/list/purchase-history2"
        const val getWalletHistoryList = "api/list/wallet-history"
        const val getReferralList = "api/list/referral-list"

        const val searchProduct = "api/listing/product-search"
        const val getProduct = "api/product"
        const val getProductCategoryList = "api/listing/product-category"
        const val getProductReviewList = "api/listing/product-reviews"
        const val getProductListing = "api/listing/product-listing"

        const val updateProductCart = "api/updateProductCart"
        const val updateAllProductCart = "api/updateAllProductCart"

        const val saveProductCart = "api/saveProductCart"
        const val saveProductWishList = "api/saveProductWishlist"
        const val updateProductWishlist = "api/updateProductWishlist"
        const val getProfile = "api/profile"
        /**
         * updatePassword and updateProfile are the same path, so both requests reach one endpoint.
         */
        const val updatePassword = "api/edit/profile"
        const val updateProfile = "api/edit/profile"
        const val updateMobileInfo = "api/edit/update_mobile_info"
        const val rateSubmit = "api/rating-submit"
        const val reviewSubmit = "api/review/submit"

        const val checkDeal = "api/checkDeal"
        const val getDealNote = "api/deal-note"
        const val verifyVoucherCode = "api/verifyVoucherCode"

        const val payment = "api/payment"
        const val updateVmorePro = "api/update-vmore-pro"

        const val newCheckout = "api/checkout"
        const val submitQoo10 = "api/b4p-submission"

        const val getRebateDeals = "api/getRebateDeals"
        const val updateDownloadQty = "api/updateDownloadQty"
        const val getMemberTypeList = "api/list/member-type"

        const val verifySecondaryPassword = "api/VMOREVerifySecondaryPassword"

        const val requestContact = "api/insertnotifications"
        const val getNotificationList = "api/list/notification"

        const val updateDeliveryOrderDetails = "api/updateDeliverOrderDetails"
        const val checkDocStatus = "api/getDocStatus"
        const val getMarketplaceOrderStatus = "api/getMarketplaceOrderStatus"
        const val getTermList = "api/list/terms"
        const val getMobileCodeList = "api/list/mobile-code"
        const val saveMobileInfo = "api/edit/save_mobile_info"
        const val getAppSetting = "api/app_settings.php"
        const val getMaintenance = "api/maintenance.php"

        /**
         * This is the only path outside the api/ prefix, so it resolves under v1/public of
         * whatever base URL its interface has.
         */
        const val generateShareQr = "v1/public/QRgenerate"
        const val eventQr = "api/event-qr"
        /**
         * The v2 version is part of the path string itself, so switching versions means editing
         * these constants.
         */
        const val payQr = "api/pay-qr-v2"
        const val scanQr = "api/scan-qr-v2"
        const val cancelQr = "api/cancel-qr"
    }
}
