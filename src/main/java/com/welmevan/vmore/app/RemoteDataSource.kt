/*
 * Wraps the app's remote endpoints in one class that hands callers Retrofit Call objects that have
 * not been run yet. Most methods pass their arguments unchanged to vmoreApi. The app info,
 * settings and translation lookups go to mobileApi, and share QR generation goes to smartcubeApi.
 * A few methods add their own logic. The state and city lookups choose an endpoint from
 * FlavorManager.isVMoreTW(). The seven-argument submitReview builds a multipart request from text
 * fields and image files through createPartFromString and prepareFilePart. The class keeps no
 * state of its own beyond the three injected API objects, so no method depends on an earlier call
 * to another.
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
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import java.io.File

/**
 * The three API interfaces are supplied by the creator and are the only fields. Every method
 * except the two part helpers returns a Retrofit Call that nothing has executed yet. Nothing goes
 * over the network until the caller executes or enqueues that Call, and each Call can be run only
 * once.
 */
class RemoteDataSource(
    private val vmoreApi: VmoreApi, private val mobileApi: MobileApi, private val smartcubeApi: SmartcubeApi
) {

    fun getLanguage(): Call<LanguageResponse> = vmoreApi.getLanguage()

    fun getCountry(): Call<CountryResponse> = vmoreApi.getCountry()

    fun getDefaultCountry(): Call<CountryResponse> = vmoreApi.getDefaultCountry()

    /**
     * login and signUp both return a Call of LoginResponse, so a caller can read the result of
     * either with the same response model.
     */
    fun login(loginRequest: LoginRequest?): Call<LoginResponse> = vmoreApi.login(loginRequest)

    fun signUp(registerRequest: RegisterRequest?): Call<LoginResponse> = vmoreApi.signUp(registerRequest)

    fun getHome(homeRequest: BaseRequest?): Call<HomeResponse> = vmoreApi.getHome(homeRequest)

    fun getProfile(langId: String?): Call<ProfileResponse> = vmoreApi.getProfile(langId)

    fun getTermList(termRequest: TermRequest?): Call<TermResponse> = vmoreApi.getTermList(termRequest)

    /**
     * The page number travels as its own argument beside the request object, so moving to another
     * page does not require rebuilding the request; a null page is forwarded unchanged.
     */
    fun searchProduct(productSearchRequest: ProductSearchRequest?, page: Int?): Call<ProductSearchResponse> =
        vmoreApi.searchProduct(productSearchRequest, page)

    /**
     * The flavor is checked on every call rather than once at construction. The TW flavor is
     * routed to getStateTW and every other flavor to getState, with the same countryId either way.
     */
    fun getState(countryId: String?): Call<StateResponse> =
        if (FlavorManager.isVMoreTW()) vmoreApi.getStateTW(countryId) else vmoreApi.getState(countryId)

    /**
     * Uses the same flavor switch as getState, so a state id obtained there reaches the matching
     * city endpoint as long as the flavor does not change between the two calls.
     */
    fun getCity(stateId: String?): Call<CityResponse> =
        if (FlavorManager.isVMoreTW()) vmoreApi.getCityTW(stateId) else vmoreApi.getCity(stateId)

    /**
     * updatePassword and updateProfile take the same request type and return the same response
     * type; only the endpoint differs, so the method the caller picks decides what is updated.
     */
    fun updatePassword(editProfileRequest: EditProfileRequest?): Call<EditProfileResponse> =
        vmoreApi.updatePassword(editProfileRequest)

    fun updateProfile(editProfileRequest: EditProfileRequest?): Call<EditProfileResponse> =
        vmoreApi.updateProfile(editProfileRequest)

    fun checkDocStatus(salesOrder: String?): Call<DocStatusResponse> = vmoreApi.checkDocStatus(salesOrder)

    fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest?): Call<ForgotPasswordResponse> =
        vmoreApi.forgotPassword(forgotPasswordRequest)

    /**
     * itemPerPage is a String while page is an Int, and both are forwarded unchanged, so any
     * formatting of the page size is left to the caller.
     */
    fun getNotificationList(
        countryId: String?, itemPerPage: String?, page: Int?
    ): Call<NotificationListResponse> = vmoreApi.getNotificationList(countryId, itemPerPage, page)

    fun getReviewList(reviewListingRequest: ReviewListingRequest?): Call<ReviewListResponse> =
        vmoreApi.getReviewList(reviewListingRequest)

    fun getQuestionList(countryId: String?, productId: String?): Call<QuestionListResponse> =
        vmoreApi.getQuestionList(countryId, productId)

    /**
     * This overload sends six review fields as plain arguments with no images and returns
     * SubmitReviewResponse. The overload below uses other field names and a multipart body with
     * images, and it returns only BaseResponse.
     */
    fun submitReview(
        productId: String?,
        productName: String?,
        memberName: String?,
        memberEmail: String?,
        rating: String?,
        review: String?
    ): Call<SubmitReviewResponse> = vmoreApi.submitReview(productId, productName, memberName, memberEmail, rating, review)

    /**
     * Builds a multipart review from six text parts keyed by form field name plus one file part
     * per thumbnail. For example, two files with rating "4" give the fields item_id, pid, name,
     * email, rating holding 4 and review_text. They also give the file parts review_thumbnail[0]
     * and review_thumbnail[1].
     */
    fun submitReview(
        itemId: String?,
        pid: String?,
        name: String?,
        email: String?,
        rating: String?,
        reviewText: String?,
        thumbailList: List<File>?
    ): Call<BaseResponse> {
        // The LinkedHashMap keeps the fields in the order they are put when it is iterated. Every
        // value passes through createPartFromString, so a null or empty argument still produces
        // its field as an empty text part instead of dropping it.
        val partMap = LinkedHashMap<String, RequestBody>().apply {
            put("item_id", createPartFromString(itemId))
            put("pid", createPartFromString(pid))
            put("name", createPartFromString(name))
            put("email", createPartFromString(email))
            put("rating", createPartFromString(rating))
            put("review_text", createPartFromString(reviewText))
        }
        // A null or empty thumbnail list leaves this list empty, so the request carries only the
        // text fields. The list index becomes the bracketed suffix of each part name, which keeps
        // the files' list order visible in the names.
        val parts: MutableList<MultipartBody.Part> = mutableListOf()

        thumbailList?.apply {
            forEachIndexed { index, file ->
                parts.add(prepareFilePart(index, file))
            }
        }
        // Nothing is read or sent here. The thumbnail files are opened only when the returned Call
        // is run, so they must still exist at that time.
        return vmoreApi.submitReview(partMap, parts)
    }

    fun submitQuestion(
        companyId: String?,
        productId: String?,
        productName: String?,
        memberName: String?,
        memberEmail: String?,
        question: String?
    ): Call<SubmitQuestionResponse> =
        vmoreApi.submitQuestion(companyId, productId, productName, memberName, memberEmail, question)

    /**
     * The map is forwarded as given and its values may be null; how those entries are encoded is
     * decided by vmoreApi.
     */
    fun submitQoo10(request: Map<String, String?>?): Call<SubmitQoo10Response> = vmoreApi.submitQoo10(request)


    /**
     * Turns a possibly null string into a text/plain body. For example, null and "" both give an
     * empty body, and "5" gives a body holding 5. In the else branch value is known to be non-null
     * because isNullOrEmpty returned false.
     */
    fun createPartFromString(value: String?): RequestBody =
        (if (value.isNullOrEmpty()) "" else value).toRequestBody("text/plain".toMediaType())

    fun prepareFilePart(
        index: Int, file: File
    ): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            name = "review_thumbnail[$index]",
            filename = file.name,
            body = file.asRequestBody("image/*".toMediaType())
        )

    fun getB4PHistoryList(b4pHistoryRequest: B4PHistoryRequest?): Call<B4PHistoryResponse> =
        vmoreApi.getB4PHistoryList(b4pHistoryRequest)

    fun updateMobileInfo(updateMobileInfoRequest: UpdateMobileInfoRequest?): Call<BaseResponse> =
        vmoreApi.updateMobileInfo(updateMobileInfoRequest)

    fun saveMobileInfo(saveMobileInfoRequest: SaveMobileInfoRequest?): Call<BaseResponse> =
        vmoreApi.saveMobileInfo(saveMobileInfoRequest)

    fun scanQr(scanQrRequest: ScanQrRequest?): Call<ScanQrResponse> = vmoreApi.scanQr(scanQrRequest)

    fun payQr(payQrRequest: PayQrRequest?): Call<PayQrResponse> = vmoreApi.payQr(payQrRequest)

    fun cancelQr(cancelQrRequest: CancelQrRequest?): Call<BaseResponse> = vmoreApi.cancelQr(cancelQrRequest)

    fun eventQr(eventQrRequest: EventQrRequest?): Call<EventQrResponse> = vmoreApi.eventQr(eventQrRequest)

    fun getMobileCountryCode(): Call<CountryCodeResponse> = vmoreApi.getMobileCountryCode()

    fun getWalletHistory(walletHistoryRequest: WalletHistoryRequest?): Call<WalletHistoryResponse> =
        vmoreApi.getWalletHistory(walletHistoryRequest)

    fun getReferralList(referralListRequest: ReferralListRequest?): Call<ReferralListResponse> =
        vmoreApi.getReferralList(referralListRequest)

    fun getPurchaseHistory2(purchaseHistoryRequest: PurchaseHistoryRequest?): Call<PurchaseHistoryResponse> =
        vmoreApi.getPurchaseHistory2(purchaseHistoryRequest)

    fun requestContact(requestContactRequest: RequestContactRequest?): Call<RequestContactResponse> =
        vmoreApi.requestContact(requestContactRequest)

    fun getPromoCodeList(promoCodeListRequest: PromoCodeListRequest?): Call<PromoCodeListResponse> =
        vmoreApi.getPromoCodeList(promoCodeListRequest)

    fun getVMoreProInfo(baseRequest: BaseRequest?): Call<VMoreProInfoResponse> =
        vmoreApi.getVMoreProInfo(baseRequest)


    fun getVmoreProPayment(reloadPaymentRequest: ReloadPaymentRequest?): Call<ReloadPaymentResponse> =
        vmoreApi.getVmoreProPayment(reloadPaymentRequest)

    /**
     * Unlike getVmoreProPayment, which takes a typed request and returns ReloadPaymentResponse,
     * this takes a raw field map with nullable values and returns PaymentResponse.
     */
    fun editVmoreProPayment(request: Map<String, String?>?): Call<PaymentResponse> =
        vmoreApi.editVmoreProPayment(request)

    fun updateVmoreProSubscriptionStatus(updateVmoreProRequest: UpdateVmoreProRequest?): Call<BaseResponse> =
        vmoreApi.updateVmoreProSubscriptionStatus(updateVmoreProRequest)

    fun getProductCategoryList(productCategoryRequest: BaseRequest?): Call<ProductCategoryResponse> =
        vmoreApi.getProductCategoryList(productCategoryRequest)

    fun getProductListing(
        page: Int?, productListingRequest: ProductListingRequest?
    ): Call<ProductListingResponse> = vmoreApi.getProductListing(page, productListingRequest)

    /**
     * Deal and nearby listings take the same ProductListingRequest as product listing and both
     * return DealListingResponse, so one response model serves both; only the endpoint differs.
     */
    fun getDealListing(
        page: Int?, productListingRequest: ProductListingRequest?
    ): Call<DealListingResponse> = vmoreApi.getDealListing(page, productListingRequest)

    fun getNearbyListing(
        page: Int?, productListingRequest: ProductListingRequest?
    ): Call<DealListingResponse> = vmoreApi.getNearbyListing(page, productListingRequest)

    fun getB4PListing(page: Int?, productListingRequest: ProductListingRequest?): Call<B4PListingResponse> =
        vmoreApi.getB4PListing(page, productListingRequest)

    fun getSpecialOfferListing(
        page: Int?, specialOfferListingRequest: SpecialOfferListingRequest?
    ): Call<SpecialOfferListingResponse> =
        vmoreApi.getSpecialOfferListing(page, specialOfferListingRequest)

    fun getProduct(productRequest: ProductRequest?): Call<ProductDetailResponse> =
        vmoreApi.getProduct(productRequest)

    /**
     * updateProductCart and updateAllProductCart both return CartListingResponse, so the reply is
     * read as cart contents, while saveProductCart returns only a BaseResponse.
     */
    fun updateProductCart(updateCartRequest: UpdateCartRequest?): Call<CartListingResponse> =
        vmoreApi.updateProductCart(updateCartRequest)

    fun updateAllProductCart(updateAllCartRequest: UpdateAllCartRequest?): Call<CartListingResponse> =
        vmoreApi.updateAllProductCart(updateAllCartRequest)

    fun saveProductCart(saveCartRequest: SaveCartRequest?): Call<BaseResponse> =
        vmoreApi.saveProductCart(saveCartRequest)

    fun cartListing(cartListingRequest: BaseRequest?): Call<CartListingResponse> =
        vmoreApi.cartListing(cartListingRequest)

    fun getDealNote(dealNoteRequest: DealNoteRequest?): Call<DealNoteResponse> =
        vmoreApi.getDealNote(dealNoteRequest)

    fun getDealVerificationCode(dealVerificationRequest: DealVerificationRequest?): Call<DealVerificationResponse> =
        vmoreApi.getDealVerificationCode(dealVerificationRequest)

    fun checkDeal(checkDealRequest: CheckDealRequest?): Call<CheckDealResponse> =
        vmoreApi.checkDeal(checkDealRequest)

    fun getRebateDeals(rebateDealRequest: RebateDealRequest?): Call<RebateDealsResponse> =
        vmoreApi.getRebateDeals(rebateDealRequest)

    fun checkout(checkOutRequest: CheckOutRequest?): Call<CheckoutResponse> = vmoreApi.checkout(checkOutRequest)

    fun getDealShareLink(dealShareLinkRequest: DealShareLinkRequest?): Call<DealShareLinkResponse> =
        vmoreApi.getDealShareLink(dealShareLinkRequest)

    /**
     * The map values here are non-null Strings, unlike those of submitQoo10 and
     * editVmoreProPayment, so callers must supply every value before calling.
     */
    fun submitPayment(request: Map<String, String>?): Call<NewPaymentResponse> =
        vmoreApi.submitPayment(request)

    fun checkOrderStatus(orderNo: String?): Call<OrderStatusResponse> =
        vmoreApi.checkOrderStatus(orderNo)

    fun verifySecondaryPassword(verifySecondaryPasswordRequest: VerifySecondaryPasswordRequest?): Call<VerifySecondaryPasswordResponse> =
        vmoreApi.verifySecondaryPassword(verifySecondaryPasswordRequest)

    fun saveProductWishList(wishListRequest: WishListRequest?): Call<BaseResponse> =
        vmoreApi.saveProductWishList(wishListRequest)

    fun updateProductWishList(wishListRequest: WishListRequest?): Call<BaseResponse> =
        vmoreApi.updateProductWishList(wishListRequest)

    /**
     * The wishlist is read into CartListingResponse, the same model the cart methods use.
     */
    fun getWishlistListing(baseRequest: BaseRequest?): Call<CartListingResponse> =
        vmoreApi.getWishlistListing(baseRequest)

    fun updateDeliveryOrderDetails(deliveryOrderRequest: DeliveryOrderRequest?): Call<BaseResponse> =
        vmoreApi.updateDeliveryOrderDetails(deliveryOrderRequest)

    fun updateDownloadQuantity(updateDownloadQtyRequest: UpdateDownloadQtyRequest?): Call<BaseResponse> =
        vmoreApi.updateDownloadQuantity(updateDownloadQtyRequest)

    fun verifyVoucherCode(verifyVoucherCodeRequest: VerifyVoucherCodeRequest?): Call<VerifyVoucherCodeResponse> =
        vmoreApi.verifyVoucherCode(verifyVoucherCodeRequest)

    fun getMemberType(): Call<MemberTypeResponse> = vmoreApi.getMemberType()

    /**
     * From here on the app-level lookups go to mobileApi instead of vmoreApi; os, langId and
     * version are forwarded as given.
     */
    fun getAppInfo(os: String?, langId: String?, version: String?): Call<AppInfoResponse> =
        mobileApi.getAppInfo(os, langId, version)

    fun getAppSettings(): Call<AppSettingResponse> = mobileApi.getAppSettings()

    /**
     * The translation list comes back as a raw Gson JsonElement rather than a typed response, so
     * the caller has to interpret its structure.
     */
    fun getTranslationList(langId: String?, code: String?): Call<JsonElement> =
        mobileApi.getTranslationList(langId, code)

    // General Share Qr
    fun generateShareQr(
        projectCode: String?,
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
        errorCorrection: String?
    ): Call<QrGenerateResponse> = smartcubeApi.generateShareQr(
        projectCode,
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
        errorCorrection
    )

}
