/*
 * Hands each data request to the one RemoteDataSource given at construction and returns the
 * Retrofit Call it produces without running it, so the caller chooses whether to enqueue or
 * execute it, and each Call can run only once. Most methods pass their arguments straight through.
 * A few first build a request object: the review listing, the mobile info save and update, and the
 * translation lookup, where the build flavor adds an extra code. The class holds no state besides
 * the data source and caches nothing, so its methods can be called in any order.
 */
package com.welmevan.vmore.app

import com.google.gson.JsonElement
import com.welmevan.vmore.model.request.B4PHistoryRequest
import com.welmevan.vmore.model.request.BaseRequest
import com.welmevan.vmore.model.request.CancelQrRequest
import com.welmevan.vmore.model.request.CheckDealRequest
import com.welmevan.vmore.model.request.CheckOutRequest
import com.welmevan.vmore.model.request.DealNoteRequest
import com.welmevan.vmore.model.request.DealShareLinkRequest
import com.welmevan.vmore.model.request.DealVerificationRequest
import com.welmevan.vmore.model.request.DeliveryOrderRequest
import com.welmevan.vmore.model.request.EditProfileRequest
import com.welmevan.vmore.model.request.EventQrRequest
import com.welmevan.vmore.model.request.ForgotPasswordRequest
import com.welmevan.vmore.model.request.LoginRequest
import com.welmevan.vmore.model.request.PayQrRequest
import com.welmevan.vmore.model.request.ProductListingRequest
import com.welmevan.vmore.model.request.ProductRequest
import com.welmevan.vmore.model.request.ProductSearchRequest
import com.welmevan.vmore.model.request.PromoCodeListRequest
import com.welmevan.vmore.model.request.PurchaseHistoryRequest
import com.welmevan.vmore.model.request.RebateDealRequest
import com.welmevan.vmore.model.request.ReferralListRequest
import com.welmevan.vmore.model.request.RegisterRequest
import com.welmevan.vmore.model.request.ReloadPaymentRequest
import com.welmevan.vmore.model.request.RequestContactRequest
import com.welmevan.vmore.model.request.ReviewListingRequest
import com.welmevan.vmore.model.request.SaveCartRequest
import com.welmevan.vmore.model.request.SaveMobileInfoRequest
import com.welmevan.vmore.model.request.ScanQrRequest
import com.welmevan.vmore.model.request.SpecialOfferListingRequest
import com.welmevan.vmore.model.request.TermRequest
import com.welmevan.vmore.model.request.UpdateAllCartRequest
import com.welmevan.vmore.model.request.UpdateCartRequest
import com.welmevan.vmore.model.request.UpdateDownloadQtyRequest
import com.welmevan.vmore.model.request.UpdateMobileInfoRequest
import com.welmevan.vmore.model.request.UpdateVmoreProRequest
import com.welmevan.vmore.model.request.VerifySecondaryPasswordRequest
import com.welmevan.vmore.model.request.VerifyVoucherCodeRequest
import com.welmevan.vmore.model.request.WalletHistoryRequest
import com.welmevan.vmore.model.request.WishListRequest
import com.welmevan.vmore.model.response.AppInfoResponse
import com.welmevan.vmore.model.response.AppSettingResponse
import com.welmevan.vmore.model.response.B4PHistoryResponse
import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CheckDealResponse
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.model.response.CityResponse
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.DealNoteResponse
import com.welmevan.vmore.model.response.DealShareLinkResponse
import com.welmevan.vmore.model.response.DealVerificationResponse
import com.welmevan.vmore.model.response.DocStatusResponse
import com.welmevan.vmore.model.response.EditProfileResponse
import com.welmevan.vmore.model.response.EventQrResponse
import com.welmevan.vmore.model.response.ForgotPasswordResponse
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.model.response.LoginResponse
import com.welmevan.vmore.model.response.MemberTypeResponse
import com.welmevan.vmore.model.response.NewPaymentResponse
import com.welmevan.vmore.model.response.NotificationListResponse
import com.welmevan.vmore.model.response.OrderStatusResponse
import com.welmevan.vmore.model.response.PayQrResponse
import com.welmevan.vmore.model.response.PaymentResponse
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.model.response.ProductSearchResponse
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.model.response.PromoCodeListResponse
import com.welmevan.vmore.model.response.PurchaseHistoryResponse
import com.welmevan.vmore.model.response.QrGenerateResponse
import com.welmevan.vmore.model.response.QuestionListResponse
import com.welmevan.vmore.model.response.RebateDealsResponse
import com.welmevan.vmore.model.response.ReferralListResponse
import com.welmevan.vmore.model.response.ReloadPaymentResponse
import com.welmevan.vmore.model.response.RequestContactResponse
import com.welmevan.vmore.model.response.ReviewListResponse
import com.welmevan.vmore.model.response.ScanQrResponse
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.model.response.StateResponse
import com.welmevan.vmore.model.response.SubmitQoo10Response
import com.welmevan.vmore.model.response.SubmitQuestionResponse
import com.welmevan.vmore.model.response.SubmitReviewResponse
import com.welmevan.vmore.model.response.TermResponse
import com.welmevan.vmore.model.response.VMoreProInfoResponse
import com.welmevan.vmore.model.response.VerifySecondaryPasswordResponse
import com.welmevan.vmore.model.response.VerifyVoucherCodeResponse
import com.welmevan.vmore.model.response.WalletHistoryResponse
import com.welmevan.vmore.utils.FlavorManager
import java.io.File
import retrofit2.Call

/**
 * The data source is the only field and nothing here reassigns it, so every method reaches the
 * instance passed to the constructor.
 */
class DataRepository(private var remoteDataSource: RemoteDataSource) {

    /**
     * No argument is forwarded; any parameters the request needs are added inside
     * RemoteDataSource. The same holds for getCountry, getDefaultCountry, getAppSetting,
     * getMobileCountryCode and getMemberType.
     */
    fun getLanguage(): Call<LanguageResponse> {
        return remoteDataSource.getLanguage()
    }

    fun getCountry(): Call<CountryResponse> {
        return remoteDataSource.getCountry()
    }

    /**
     * Returns the same CountryResponse type as getCountry, so one handler can read either result;
     * only the data source method differs.
     */
    fun getDefaultCountry(): Call<CountryResponse> {
        return remoteDataSource.getDefaultCountry()
    }

    /**
     * The nullable request is passed on unchanged and this class does no null check, so a null
     * reaches RemoteDataSource as it is.
     */
    fun login(loginRequest: LoginRequest?): Call<LoginResponse> {
        return remoteDataSource.login(loginRequest)
    }

    /**
     * Sign-up yields the same LoginResponse type as login, so both flows can share one response
     * handler.
     */
    fun signUp(registerRequest: RegisterRequest?): Call<LoginResponse> {
        return remoteDataSource.signUp(registerRequest)
    }

    fun getHome(homeRequest: BaseRequest?): Call<HomeResponse> {
        return remoteDataSource.getHome(homeRequest)
    }

    fun getProfile(langId: String?): Call<ProfileResponse> {
        return remoteDataSource.getProfile(langId)
    }

    fun getTermList(termRequest: TermRequest?): Call<TermResponse> {
        return remoteDataSource.getTermList(termRequest)
    }

    /**
     * The request comes first and the page second here, while the listing methods further down
     * take the page first. The two types differ, so swapping them fails to compile instead of
     * sending wrong values.
     */
    fun searchProduct(productSearchRequest: ProductSearchRequest?, page: Int?): Call<ProductSearchResponse> {
        return remoteDataSource.searchProduct(productSearchRequest, page)
    }

    fun getState(countryId: String?): Call<StateResponse> {
        return remoteDataSource.getState(countryId)
    }

    fun getCity(stateId: String?): Call<CityResponse> {
        return remoteDataSource.getCity(stateId)
    }

    fun updatePassword(editProfileRequest: EditProfileRequest?): Call<EditProfileResponse> {
        return remoteDataSource.updatePassword(editProfileRequest)
    }

    /**
     * Takes the same EditProfileRequest and returns the same type as updatePassword; only the
     * method chosen decides which data source call runs.
     */
    fun updateProfile(editProfileRequest: EditProfileRequest?): Call<EditProfileResponse> {
        return remoteDataSource.updateProfile(editProfileRequest)
    }

    /**
     * The map may hold null values, unlike submitPayment, which needs non-null values. A
     * Map<String, String> can be passed here, but a map with nullable values cannot be passed to
     * submitPayment without conversion.
     */
    fun editVmoreProPayment(request: Map<String, String?>?): Call<PaymentResponse> {
        return remoteDataSource.editVmoreProPayment(request)
    }

    fun checkDocStatus(salesOrder: String?): Call<DocStatusResponse> {
        return remoteDataSource.checkDocStatus(salesOrder)
    }

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest?): Call<ForgotPasswordResponse> {
        return remoteDataSource.forgotPassword(forgotPasswordRequest)
    }

    /**
     * itemPerPage is a String and page an Int?, and both are forwarded without parsing: for
     * example "20" and 1 reach the data source exactly as given.
     */
    fun getNotificationList(countryId: String?, itemPerPage: String?, page: Int?): Call<NotificationListResponse> {
        return remoteDataSource.getNotificationList(countryId, itemPerPage, page)
    }

    /**
     * Each call builds a fresh ReviewListingRequest and sets only pid, so the other fields keep
     * the request's defaults; a null productId is sent as a null pid.
     */
    fun getReviewList(productId: String?): Call<ReviewListResponse> {
        val request = ReviewListingRequest()
        request.pid = productId
        return remoteDataSource.getReviewList(request)
    }

    fun getQuestionList(countryId: String?, productId: String?): Call<QuestionListResponse> {
        return remoteDataSource.getQuestionList(countryId, productId)
    }


    /**
     * This overload takes six strings and returns SubmitReviewResponse. Kotlin picks between it
     * and the overload below by argument count, six against seven.
     */
    fun submitReview(productId: String?, productName: String?, memberName: String?, memberEmail: String?, rating: String?, review: String?): Call<SubmitReviewResponse> {
        return remoteDataSource.submitReview(productId, productName, memberName, memberEmail, rating, review)
    }

    /**
     * This overload adds an item id and a list of files and returns the plain BaseResponse. Adding
     * or dropping one argument at a call site therefore switches to the other data source call and
     * to a different response type.
     */
    fun submitReview(itemId: String?,
                       pid: String?,
                       name: String?,
                       email: String?,
                       rating: String?,
                       reviewText: String?,
                       thumbailList: List<File>?): Call<BaseResponse>{
        return remoteDataSource.submitReview(itemId, pid, name, email, rating, reviewText, thumbailList)
    }

    /**
     * All six parameters are String?, so arguments passed in the wrong order still compile; keep
     * the order companyId, productId, productName, memberName, memberEmail, question.
     */
    fun submitQuestion(companyId: String?, productId: String?, productName: String?, memberName: String?, memberEmail: String?, question: String?): Call<SubmitQuestionResponse> {
        return remoteDataSource.submitQuestion(companyId, productId, productName, memberName, memberEmail, question)
    }

    /**
     * The map is forwarded as given; this class adds no keys and removes none.
     */
    fun submitQoo10(request: Map<String, String?>?): Call<SubmitQoo10Response> {
        return remoteDataSource.submitQoo10(request)
    }

    fun getB4PHistoryList(b4pHistoryRequest: B4PHistoryRequest?): Call<B4PHistoryResponse> {
        return remoteDataSource.getB4PHistoryList(b4pHistoryRequest)
    }

    /**
     * os, langId and version are all String? and positional, so swapping two of them compiles and
     * sends the wrong values.
     */
    fun getAppInfo(os: String?, langId: String?, version: String?): Call<AppInfoResponse> {
        return remoteDataSource.getAppInfo(os, langId, version)
    }

    /**
     * The public name is singular, but it calls getAppSettings on the data source; search for both
     * names when tracing this request.
     */
    fun getAppSetting(): Call<AppSettingResponse> {
        return remoteDataSource.getAppSettings()
    }

    /**
     * Builds a new UpdateMobileInfoRequest on each call and sets only status and connId; the
     * device details are sent only by saveMobileInfo.
     */
    fun updateMobileInfo(status: String?, connId: String?): Call<BaseResponse> {
        val request = UpdateMobileInfoRequest()
        request.status = status
        request.connId = connId
        return remoteDataSource.updateMobileInfo(request)
    }

    /**
     * Device, app version, OS, OS version and manufacturer are read from AppsDevice each time the
     * method runs, so every request carries the values current at that moment.
     */
    fun saveMobileInfo(connId: String?): Call<BaseResponse> {
        val request = SaveMobileInfoRequest()
        request.connId = connId
        request.device = AppsDevice.getDevice()
        request.appsVersion = AppsDevice.getAppVersion()
        request.os = AppsDevice.getOs()
        request.osVersion = AppsDevice.getOsVersion()
        request.manufacture = AppsDevice.getManufacture()
        // Fixed literal: no caller can choose another push type through this method.
        request.pushType = "JPUSH"
        return remoteDataSource.saveMobileInfo(request)
    }

    /**
     * Returns a raw JsonElement, so parsing the translations is left to the caller.
     */
    fun getTranslationList(langId: String?): Call<JsonElement> {
        // Only when FlavorManager.isVMoreTW() is true is "youzi" sent; every other flavor sends
        // null. For example, getTranslationList("en") forwards ("en", "youzi") on that flavor and
        // ("en", null) on the rest.
        val flavorCode: String? = if (FlavorManager.isVMoreTW()) "youzi" else null
        return remoteDataSource.getTranslationList(langId, flavorCode)
    }

    fun scanQr(scanQrRequest: ScanQrRequest?): Call<ScanQrResponse> {
        return remoteDataSource.scanQr(scanQrRequest)
    }

    fun payQr(payQrRequest: PayQrRequest?): Call<PayQrResponse> {
        return remoteDataSource.payQr(payQrRequest)
    }

    /**
     * Returns only BaseResponse, while scanQr, payQr and eventQr each have their own response
     * type.
     */
    fun cancelQr(cancelQrRequest: CancelQrRequest?): Call<BaseResponse> {
        return remoteDataSource.cancelQr(cancelQrRequest)
    }

    fun eventQr(eventQrRequest: EventQrRequest?): Call<EventQrResponse> {
        return remoteDataSource.eventQr(eventQrRequest)
    }

    /**
     * All thirteen parameters are String? and are forwarded by position in the same order.
     * Swapping two of them compiles without error and sends wrong values, so this list must stay
     * in step with RemoteDataSource.generateShareQr.
     */
    fun generateShareQr(projectCode: String?,
                        module: String?,
                        encode: String?,
                        qrType: String?,
                        qrData: String?,
                        format: String?,
                        size: String?,
                        color: String?,
                        backgroundColor: String?,
                        margin: String?,
                        mergeFile: String?,
                        mergePercentage: String?,
                        errorCorrection: String?)
        : Call<QrGenerateResponse> {
        return remoteDataSource.generateShareQr(projectCode,
                                                module,
                                                encode,
                                                qrType,
                                                qrData,
                                                format,
                                                size,
                                                color,
                                                backgroundColor,
                                                margin,
                                                mergeFile,
                                                mergePercentage,
                                                errorCorrection)
    }

    fun getMobileCountryCode(): Call<CountryCodeResponse> {
        return remoteDataSource.getMobileCountryCode()
    }

    fun getWalletHistory(walletHistoryRequest: WalletHistoryRequest?): Call<WalletHistoryResponse> {
        return remoteDataSource.getWalletHistory(walletHistoryRequest)
    }

    fun getReferralList(referralListRequest: ReferralListRequest?): Call<ReferralListResponse> {
        return remoteDataSource.getReferralList(referralListRequest)
    }

    /**
     * Forwards to the data source method of the same name, suffix included.
     */
    fun getPurchaseHistory2(purchaseHistoryRequest: PurchaseHistoryRequest?): Call<PurchaseHistoryResponse> {
        return remoteDataSource.getPurchaseHistory2(purchaseHistoryRequest)
    }

    fun requestContact(requestContactRequest: RequestContactRequest?): Call<RequestContactResponse> {
        return remoteDataSource.requestContact(requestContactRequest)
    }

    fun getPromoCodeList(promoCodeListRequest: PromoCodeListRequest?): Call<PromoCodeListResponse> {
        return remoteDataSource.getPromoCodeList(promoCodeListRequest)
    }

    fun getVMoreProInfo(baseRequest: BaseRequest?): Call<VMoreProInfoResponse> {
        return remoteDataSource.getVMoreProInfo(baseRequest)
    }

    /**
     * Takes a ReloadPaymentRequest and returns ReloadPaymentResponse, unlike editVmoreProPayment,
     * which takes a map and returns PaymentResponse.
     */
    fun getVmoreProPayment(reloadPaymentRequest: ReloadPaymentRequest?): Call<ReloadPaymentResponse> {
        return remoteDataSource.getVmoreProPayment(reloadPaymentRequest)
    }

    /**
     * The result is only a BaseResponse, so no subscription details come back from this call.
     */
    fun updateVmoreProSubscriptionStatus(updateVmoreProRequest: UpdateVmoreProRequest?): Call<BaseResponse>{
        return remoteDataSource.updateVmoreProSubscriptionStatus(updateVmoreProRequest)
    }

    //region deal
    fun getProductCategoryList(productCategoryRequest: BaseRequest?): Call<ProductCategoryResponse> {
        // Takes a plain BaseRequest, as getHome, getVMoreProInfo, cartListing and
        // getWishlistListing do.
        return remoteDataSource.getProductCategoryList(productCategoryRequest)
    }

    /**
     * The listing methods take the page first and the request second, and a null page is forwarded
     * unchanged.
     */
    fun getProductListing(page: Int?, productListingRequest: ProductListingRequest?): Call<ProductListingResponse>{
        return remoteDataSource.getProductListing(page, productListingRequest)
    }

    fun getDealListing(page: Int?, productListingRequest: ProductListingRequest?): Call<DealListingResponse>{
        return remoteDataSource.getDealListing(page, productListingRequest)
    }

    /**
     * Shares its request and response types with getDealListing. The request alone does not decide
     * which listing is fetched; the method called does.
     */
    fun getNearbyListing(page: Int?, productListingRequest: ProductListingRequest?): Call<DealListingResponse>{
        return remoteDataSource.getNearbyListing(page, productListingRequest)
    }

    fun getB4PListing(page: Int?, productListingRequest: ProductListingRequest?): Call<B4PListingResponse>{
        return remoteDataSource.getB4PListing(page, productListingRequest)
    }

    /**
     * Uses its own SpecialOfferListingRequest instead of the ProductListingRequest shared by the
     * listings above.
     */
    fun getSpecialOfferListing(page: Int?, specialOfferListingRequest: SpecialOfferListingRequest?): Call<SpecialOfferListingResponse>{
        return remoteDataSource.getSpecialOfferListing(page, specialOfferListingRequest)
    }

    fun getProduct(productRequest: ProductRequest?): Call<ProductDetailResponse>{
        return remoteDataSource.getProduct(productRequest)
    }

    /**
     * Returns the cart listing, as updateAllProductCart does, so the caller gets the cart back in
     * the same call.
     */
    fun updateProductCart(updateCartRequest: UpdateCartRequest?): Call<CartListingResponse>{
        return remoteDataSource.updateProductCart(updateCartRequest)
    }

    fun updateAllProductCart(updateAllCartRequest: UpdateAllCartRequest?): Call<CartListingResponse>{
        return remoteDataSource.updateAllProductCart(updateAllCartRequest)
    }

    /**
     * Returns only BaseResponse and gives no cart contents back; cartListing is the call that
     * returns them.
     */
    fun saveProductCart(saveCartRequest: SaveCartRequest?): Call<BaseResponse>{
        return remoteDataSource.saveProductCart(saveCartRequest)
    }

    fun cartListing(cartListingRequest: BaseRequest?): Call<CartListingResponse>{
        return remoteDataSource.cartListing(cartListingRequest)
    }

    fun getDealNote(dealNoteRequest: DealNoteRequest?): Call<DealNoteResponse>{
        return remoteDataSource.getDealNote(dealNoteRequest)
    }

    fun getDealVerificationCode(dealVerificationRequest: DealVerificationRequest?): Call<DealVerificationResponse>{
        return remoteDataSource.getDealVerificationCode(dealVerificationRequest)
    }

    fun checkDeal(checkDealRequest: CheckDealRequest?): Call<CheckDealResponse>{
        return remoteDataSource.checkDeal(checkDealRequest)
    }

    fun getRebateDeals(rebateDealRequest: RebateDealRequest?): Call<RebateDealsResponse>{
        return remoteDataSource.getRebateDeals(rebateDealRequest)
    }

    fun checkout(checkOutRequest: CheckOutRequest?): Call<CheckoutResponse>{
        return remoteDataSource.checkout(checkOutRequest)
    }

    fun getDealShareLink(dealShareLinkRequest: DealShareLinkRequest?): Call<DealShareLinkResponse>{
        return remoteDataSource.getDealShareLink(dealShareLinkRequest)
    }

    /**
     * The map must hold non-null values, unlike the maps taken by editVmoreProPayment and
     * submitQoo10.
     */
    fun submitPayment(request: Map<String, String>?): Call<NewPaymentResponse> {
        return remoteDataSource.submitPayment(request)
    }

    /**
     * The order number is forwarded as a bare string; no request object is built.
     */
    fun checkOrderStatus(orderNo: String?): Call<OrderStatusResponse>{
        return remoteDataSource.checkOrderStatus(orderNo)
    }

    fun verifySecondaryPassword(verifySecondaryPasswordRequest: VerifySecondaryPasswordRequest?): Call<VerifySecondaryPasswordResponse>{
        return remoteDataSource.verifySecondaryPassword(verifySecondaryPasswordRequest)
    }

    //endregion

    fun saveProductWishList(wishListRequest: WishListRequest?): Call<BaseResponse>{
        return remoteDataSource.saveProductWishList(wishListRequest)
    }

    /**
     * Takes the same WishListRequest as saveProductWishList and returns the same type; only the
     * data source call differs.
     */
    fun updateProductWishList(wishListRequest: WishListRequest?): Call<BaseResponse>{
        return remoteDataSource.updateProductWishList(wishListRequest)
    }

    /**
     * The wishlist comes back as a CartListingResponse, the same type as the cart calls, so the
     * same parsing code can serve both.
     */
    fun getWishlistListing(baseRequest: BaseRequest?): Call<CartListingResponse>{
        return remoteDataSource.getWishlistListing(baseRequest)
    }

    fun updateDeliveryOrderDetails(deliveryOrderRequest: DeliveryOrderRequest?): Call<BaseResponse>{
        return remoteDataSource.updateDeliveryOrderDetails(deliveryOrderRequest)
    }

    fun updateDownloadQuantity(updateDownloadQtyRequest: UpdateDownloadQtyRequest?): Call<BaseResponse>{
        return remoteDataSource.updateDownloadQuantity(updateDownloadQtyRequest)
    }

    fun verifyVoucherCode(verifyVoucherCodeRequest: VerifyVoucherCodeRequest?): Call<VerifyVoucherCodeResponse>{
        return remoteDataSource.verifyVoucherCode(verifyVoucherCodeRequest)
    }

    fun getMemberType(): Call<MemberTypeResponse> {
        return remoteDataSource.getMemberType()
    }
}
