/*
 * Defines the contract between the product detail screen and its presenter. Presenter methods
 * fetch data or submit actions, and the View methods are callbacks that receive outcomes and error
 * messages. All arguments are nullable strings or models, so the implementations must cope with
 * missing values.
 */
package com.welmevan.vmore.screen.product

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.enum_.AddCartType
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.model.response.ReviewListResponse
import com.welmevan.vmore.viewholder.holder.ProductDetailHolder

interface ProductDetailActivityContract {

    interface View : BaseView {
        fun showProductDetails(list : MutableList<ProductDetailHolder>?, productData : ProductDetailResponse.Data?)
        fun errorRetrieveProduct(msg: String?)
        fun serverErrorRetriveProduct()
        fun onWishSuccess()
        fun onWishError(msg: String?)
        /**
         * Takes the same quantity, currency symbol and unit price strings that saveProductCart
         * receives.
         */
        fun addCartSuccess(quantity: String?,currencySymbol: String?, unitPrice: String?)
        fun addCartFailed(msg: String?)
        fun buyNowSuccess()
        fun submitReviewSuccess(msg: String?)
        fun submitQuestionSuccess(msg: String?)
        fun submitError(msg: String?)
    }

    interface Presenter : BasePresenter {
        fun getCartListing()
        fun getWishListing()
        /**
         * isVoucher and extraVoucherItem travel with the product id; the extra item uses the same
         * listing product type the bundle sheet works with.
         */
        fun getProduct(pid: String?, isVoucher: Boolean, extraVoucherItem: ProductListingResponse.Data.Product?)
        fun updateWishList(pid: String?, isWish: Boolean?)
        fun saveProductCart(pid:String?, type: AddCartType?, quantity: String?,currencySymbol: String?, unitPrice: String?)
        fun submitReview(productId: String?, productName: String?, memberName: String?, memberEmail: String?, rating: String?, review: String?)
        fun submitQuestion(companyId: String?, productId: String?, productName: String?, memberName: String?,  memberEmail: String?,  question: String?)
        /**
         * The only presenter method here that returns a value directly instead of reporting back
         * through a View callback; it turns a nullable review list into a score string.
         */
        fun calculateRatingScore(rateList: List<ReviewListResponse.Data.ReviewItem>?): String
    }

}
