/*
 * Declares the Retrofit endpoint contract for the app's backend, where each method maps to one
 * relative path resolved against the base URL given to the Retrofit instance that builds a proxy
 * for this interface. Calling a method only describes a request and returns an unexecuted Call.
 * Nothing goes over the network until the caller runs execute() or enqueue(), and a given Call
 * runs once, so a retry needs clone(). Request data travels as a converter-serialized @Body
 * object, URL query parameters, a form-encoded field map, or multipart parts. Several paths are
 * shared by methods that differ only in parameter names or in the type the reply is parsed into.
 */
package com.welmevan.vmore.app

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

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface VmoreApi {
    @GET("api/getCountry")
    fun getCountry(): Call<CountryResponse>

    @GET("api/getState")
    fun getState(@Query("country_id") countryId: String?): Call<StateResponse>

    @GET("api/getCity")
    fun getCity(@Query("state_id") stateId: String?): Call<CityResponse>

    /**
     * Hits the same path as getState but names the parameter addr_country_id instead of
     * country_id; for example getStateTW("5") requests api/getState?addr_country_id=5.
     */
    @GET("api/getState")
    fun getStateTW(@Query("addr_country_id") countryId: String?): Call<StateResponse>

    /**
     * Same path as getCity with the parameter renamed to addr_state_id, mirroring getStateTW.
     */
    @GET("api/getCity")
    fun getCityTW(@Query("addr_state_id") stateId: String?): Call<CityResponse>

    /**
     * Sent as a POST with no body or parameters, unlike the GET lookups above, so the server must
     * accept POST on this path.
     */
    @POST("api/list/mobile-code")
    fun getMobileCountryCode(): Call<CountryCodeResponse>

    @GET("api/getLanguage")
    fun getLanguage(): Call<LanguageResponse>

    /**
     * BaseRequest is also the body type for the category, wishlist, cart and VMORE Pro info calls
     * below, so a change to its fields affects every one of them.
     */
    @POST("api/home")
    fun getHome(@Body body: BaseRequest?): Call<HomeResponse>

    @POST("api/signup")
    fun signUp(@Body body: RegisterRequest?): Call<LoginResponse>

    @POST("api/login")
    fun login(@Body body: LoginRequest?): Call<LoginResponse>

    @POST("api/forgot-password")
    fun forgotPassword(@Body body: ForgotPasswordRequest?): Call<ForgotPasswordResponse>

    /**
     * The page index goes in the query string while filters go in the body; a null page is
     * omitted, leaving the URL with no page parameter.
     */
    @POST("api/listing/product-listing")
    fun getDealListing(@Query("page") page: Int?, @Body body: ProductListingRequest?): Call<DealListingResponse>

    /**
     * Builds exactly the same HTTP request and response type as getDealListing; only the Kotlin
     * name differs.
     */
    @POST("api/listing/product-listing")
    fun getNearbyListing(@Query("page") page: Int?, @Body body: ProductListingRequest?): Call<DealListingResponse>

    @POST("api/product")
    fun getProduct(@Body productRequest: ProductRequest?): Call<ProductDetailResponse>

    @POST("api/list/member-type")
    fun getMemberType(): Call<MemberTypeResponse>

    @POST("api/getDealsVerificationCode")
    fun getDealVerificationCode(@Body body: DealVerificationRequest?): Call<DealVerificationResponse>

    @GET("api/getUserCountry")
    fun getDefaultCountry(): Call<CountryResponse>

    @POST("api/checkDeal")
    fun checkDeal(@Body body: CheckDealRequest?): Call<CheckDealResponse>

    /**
     * Every input, including paging, is a query parameter on a bodiless POST; countryId "1",
     * itemPerPage "10" and page 2 give api/list/notification?country_id=1&item_per_page=10&page=2.
     */
    @POST("api/list/notification")
    fun getNotificationList(@Query("country_id") countryId: String?, @Query("item_per_page") itemPerPage: String?, @Query("page") page: Int?): Call<NotificationListResponse>

    @GET("api/profile")
    fun getProfile(@Query("lang_id") langId: String?): Call<ProfileResponse>

    @POST("api/edit/profile")
    fun updateProfile(@Body body: EditProfileRequest?): Call<EditProfileResponse>

    /**
     * Shares the path and request type with updateProfile, so the two calls differ only in which
     * EditProfileRequest fields the caller fills in.
     */
    @POST("api/edit/profile")
    fun updatePassword(@Body body: EditProfileRequest?): Call<EditProfileResponse>

    @FormUrlEncoded
    @POST("api/edit/vmore_pro_payment")
    fun editVmoreProPayment(@FieldMap body: Map<String, String?>?): Call<PaymentResponse>

    @POST("api/list/purchase-history2")
    fun getPurchaseHistory2(@Body body: PurchaseHistoryRequest?): Call<PurchaseHistoryResponse>

    @POST("api/list/referral-list")
    fun getReferralList(@Body body: ReferralListRequest?): Call<ReferralListResponse>

    @POST("api/list/wallet-history")
    fun getWalletHistory(@Body body: WalletHistoryRequest?): Call<WalletHistoryResponse>

    @POST("api/list/promo-code-list")
    fun getPromoCodeList(@Body body: PromoCodeListRequest?): Call<PromoCodeListResponse>

    @POST("api/deal-note")
    fun getDealNote(@Body body: DealNoteRequest?): Call<DealNoteResponse>

    @POST("api/getDealShareLink")
    fun getDealShareLink(@Body body: DealShareLinkRequest?): Call<DealShareLinkResponse>

    /**
     * Form-encoded like editVmoreProPayment, but the value type is non-null String, so null values
     * are excluded at compile time and only a null map can fail at request time.
     */
    @FormUrlEncoded
    @POST("api/payment")
    fun submitPayment(@FieldMap body: Map<String, String>?): Call<NewPaymentResponse>

    @GET("api/getDocStatus")
    fun checkDocStatus(@Query("so_no") salesOrder: String?): Call<DocStatusResponse>

    @GET("api/getMarketplaceOrderStatus")
    fun checkOrderStatus(@Query("order_no") orderNo: String?): Call<OrderStatusResponse>

    /**
     * A POST carrying only query parameters; Retrofit percent-encodes each value, so spaces or
     * symbols in the IDs are escaped rather than breaking the URL.
     */
    @POST("api/list/ques-ans")
    fun getQuestionList(@Query("country_id") countryId: String?,
                        @Query("prd_master_id") prdMasterId: String?): Call<QuestionListResponse>

    /**
     * The free-text question and the member's email travel in the URL query, not a body, so they
     * are percent-encoded and bounded by whatever URL length limits apply. Any null argument
     * simply drops that parameter.
     */
    @POST("api/ques-ans-submit")
    fun submitQuestion(@Query("company_id") companyId: String?,
                       @Query("prd_master_id") prdMasterId: String?,
                       @Query("prd_name") prdName: String?,
                       @Query("member_name") memberName: String?,
                       @Query("member_email") memberEmail: String?,
                       @Query("question") question: String?): Call<SubmitQuestionResponse>

    @POST("api/listing/product-reviews")
    fun getReviewList(@Body reviewListingRequest: ReviewListingRequest?): Call<ReviewListResponse>

    /**
     * First of two submitReview overloads: it targets api/rating-submit with every field as a
     * query parameter and no photos. Kotlin selects it when called with six nullable Strings.
     */
    @POST("api/rating-submit")
    fun submitReview(@Query("prd_master_id") prdMasterId: String?,
                     @Query("prd_name") prdName: String?,
                     @Query("member_name") memberName: String?,
                     @Query("member_email") memberEmail: String?,
                     @Query("rating") rating: String?,
                     @Query("review") review: String?): Call<SubmitReviewResponse>

    @Multipart
    @POST("api/review/submit")
    fun submitReview(@PartMap reviewRequest: Map<String, @JvmSuppressWildcards RequestBody>,
                     @Part reviewPhotoList: List<MultipartBody.Part>): Call<BaseResponse>

    @POST("api/list/b4p-history")
    fun getB4PHistoryList(@Body b4pHistoryRequest: B4PHistoryRequest?): Call<B4PHistoryResponse>

    @POST("api/listing/product-category")
    fun getProductCategoryList(@Body productCategoryRequest: BaseRequest?): Call<ProductCategoryResponse>

    /**
     * Third of four methods on api/listing/product-listing; the request is built the same way as
     * getDealListing, but the reply is parsed into ProductListingResponse.
     */
    @POST("api/listing/product-listing")
    fun getProductListing(@Query("page") page: Int?, @Body productListingRequest: ProductListingRequest?): Call<ProductListingResponse>

    /**
     * Same request again on the shared listing path, parsed into B4PListingResponse, so the
     * server's reply for this call must fit that shape.
     */
    @POST("api/listing/product-listing")
    fun getB4PListing(@Query("page") page: Int?, @Body productListingRequest: ProductListingRequest?): Call<B4PListingResponse>

    /**
     * Form-encoded with nullable map values, so the same Retrofit rule as editVmoreProPayment
     * applies and every value must be non-null when the call is built.
     */
    @FormUrlEncoded
    @POST("api/b4p-submission")
    fun submitQoo10(@FieldMap submitQoo10Request: Map<String, String?>?): Call<SubmitQoo10Response>

    @POST("api/edit/save_mobile_info")
    fun saveMobileInfo(@Body saveMobileInfoRequest: SaveMobileInfoRequest?): Call<BaseResponse>

    @POST("api/edit/update_mobile_info")
    fun updateMobileInfo(@Body updateMobileInfoRequest: UpdateMobileInfoRequest?): Call<BaseResponse>

    @POST("api/VMOREVerifySecondaryPassword")
    fun verifySecondaryPassword(@Body verifySecondaryPasswordRequest: VerifySecondaryPasswordRequest?) : Call<VerifySecondaryPasswordResponse>

    @POST("api/cancel-qr")
    fun cancelQr(@Body cancelQrRequest: CancelQrRequest?): Call<BaseResponse>

    @POST("api/event-qr")
    fun eventQr(@Body eventQrRequest: EventQrRequest?): Call<EventQrResponse>

    /**
     * Reads VMORE Pro information with the shared BaseRequest body, while getVmoreProPayment and
     * updateVmoreProSubscriptionStatus below each use their own request types.
     */
    @POST("api/list/vmore-pro")
    fun getVMoreProInfo(@Body body: BaseRequest?): Call<VMoreProInfoResponse>

    @POST("api/list/vmore-pro-payment")
    fun getVmoreProPayment(@Body reloadPaymentRequest: ReloadPaymentRequest?) : Call<ReloadPaymentResponse>

    @POST("api/pay-qr-v2")
    fun payQr(@Body payQrRequest: PayQrRequest?): Call<PayQrResponse>

    @POST("api/scan-qr-v2")
    fun scanQr(@Body scanQrRequest: ScanQrRequest?): Call<ScanQrResponse>

    @POST("api/list/terms")
    fun getTermList(@Body termRequest: TermRequest?): Call<TermResponse>

    /**
     * Wishlist entries are parsed with the same CartListingResponse type used by the cart listing
     * and cart update calls.
     */
    @POST("api/listing/wishlist")
    fun getWishlistListing(@Body body: BaseRequest?): Call<CartListingResponse>

    /**
     * saveProductWishList and updateProductWishList take the same WishListRequest type but post to
     * different paths, so the method chosen decides the server action.
     */
    @POST("api/saveProductWishlist")
    fun saveProductWishList(@Body productWishListRequest: WishListRequest?): Call<BaseResponse>

    @POST("api/insertnotifications")
    fun requestContact(@Body requestContactRequest: RequestContactRequest?): Call<RequestContactResponse>

    @POST("api/updateDownloadQty")
    fun updateDownloadQuantity(@Body updateDownloadQtyRequest: UpdateDownloadQtyRequest?): Call<BaseResponse>

    @POST("api/updateProductWishlist")
    fun updateProductWishList(@Body updateProductWishListRequest: WishListRequest?): Call<BaseResponse>

    @POST("api/getRebateDeals")
    fun getRebateDeals(@Body rebateDealRequest: RebateDealRequest?): Call<RebateDealsResponse>

    @POST("api/saveProductCart")
    fun saveProductCart(@Body saveCartRequest: SaveCartRequest?): Call<BaseResponse>

    @POST("api/listing/cart")
    fun cartListing(@Body cartListingRequest: BaseRequest?): Call<CartListingResponse>

    /**
     * Unlike saveProductCart, which returns BaseResponse, this update parses its reply as
     * CartListingResponse.
     */
    @POST("api/updateProductCart")
    fun updateProductCart(@Body updateCartRequest: UpdateCartRequest?): Call<CartListingResponse>

    /**
     * Same response type as updateProductCart but with UpdateAllCartRequest on a separate path.
     */
    @POST("api/updateAllProductCart")
    fun updateAllProductCart(@Body updateAllCartRequest: UpdateAllCartRequest?): Call<CartListingResponse>

    @POST("api/checkout")
    fun checkout(@Body checkoutRequest: CheckOutRequest?): Call<CheckoutResponse>

    @POST("api/verifyVoucherCode")
    fun verifyVoucherCode(@Body verifyVoucherCodeRequest: VerifyVoucherCodeRequest?): Call<VerifyVoucherCodeResponse>

    @POST("api/updateDeliverOrderDetails")
    fun updateDeliveryOrderDetails(@Body deliveryOrderRequest: DeliveryOrderRequest?): Call<BaseResponse>

    @POST("api/update-vmore-pro")
    fun updateVmoreProSubscriptionStatus(@Body updateVmoreProRequest: UpdateVmoreProRequest?): Call<BaseResponse>

    /**
     * Follows the listing pattern of a page query plus a filter body, parsed into
     * SpecialOfferListingResponse.
     */
    @POST("api/listing/special-offer")
    fun getSpecialOfferListing(@Query("page") page: Int?, @Body specialOfferListingRequest: SpecialOfferListingRequest?): Call<SpecialOfferListingResponse>

    /**
     * Parameter order is body first, page second, the reverse of the listing methods. Retrofit
     * maps parameters by annotation, so the request is unaffected, but positional Kotlin callers
     * must follow this order.
     */
    @POST("api/listing/product-search")
    fun searchProduct(@Body productSearchRequest: ProductSearchRequest?, @Query("page") page: Int?): Call<ProductSearchResponse>
}
