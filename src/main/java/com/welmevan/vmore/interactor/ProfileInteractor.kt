/*
 * Declares the profile operations that ProfileInteractorImpl maps onto DataRepository: profile and
 * password edits, adding, editing and removing addresses, B4P, purchase, referral and wallet
 * histories, promo codes, contact requests, Qoo10 order submission and share QR creation. Each
 * method returns a Retrofit Call that has not run yet, so callers execute or enqueue it and read
 * the typed response. Password changes, address changes and profile updates all resolve to
 * EditProfileResponse.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.model.response.B4PHistoryResponse
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.EditProfileResponse
import com.welmevan.vmore.model.response.MemberTypeResponse
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.model.response.PromoCodeListResponse
import com.welmevan.vmore.model.response.PurchaseHistoryResponse
import com.welmevan.vmore.model.response.QrGenerateResponse
import com.welmevan.vmore.model.response.ReferralListResponse
import com.welmevan.vmore.model.response.RequestContactResponse
import com.welmevan.vmore.model.response.SubmitQoo10Response
import com.welmevan.vmore.model.response.WalletHistoryResponse
import retrofit2.Call

interface ProfileInteractor {

    fun getProfile(langId: String?): Call<ProfileResponse>

    fun updatePassword(oldPassword: String?, newPassword: String?, confirmPassword: String?): Call<EditProfileResponse>

    /**
     * The implementation folds the two Boolean flags into one address type. Both true gives
     * "both", one true gives that one, and neither leaves it unset.
     */
    fun addAddress(
        newName: String?,
        newAddr1: String?,
        newZip: String?,
        newCountryId: String?,
        newStateId: String?,
        newCityId: String?,
        newContactNo: String?,
        email: String?,
        isDefaultShipping: Boolean,
        isDefaultBilling: Boolean
    ): Call<EditProfileResponse>

    /**
     * Takes the same fields as addAddress plus addressId, which selects the address to change.
     */
    fun editAddress(
        newName: String?,
        newAddr1: String?,
        newZip: String?,
        newCountryId: String?,
        newStateId: String?,
        newCityId: String?,
        newContactNo: String?,
        email: String?,
        isDefaultShipping: Boolean,
        isDefaultBilling: Boolean,
        addressId: String?
    ): Call<EditProfileResponse>

    fun removeAddress(addressId: String?, addressStatus: String?): Call<EditProfileResponse>

    /**
     * The shopping and travel lists share B4PHistoryResponse. The implementation tells them apart
     * only by a fixed type value.
     */
    fun getB4PShoppingList(status: String?, sortBy: String?): Call<B4PHistoryResponse>

    fun getB4PTravelList(status: String?, sortBy: String?): Call<B4PHistoryResponse>

    fun getPromoCodeList(page: String?, type: String?): Call<PromoCodeListResponse>

    fun submitName(itemId: String?, authorisedName: String?): Call<BaseResponse>

    /**
     * page is an Int here while itemPerPage is a String, and the implementation turns page into
     * text itself.
     */
    fun getPurchaseHistory(
        prdType: String?,
        status: String?,
        sortField: String?,
        sort: String?,
        page: Int?,
        itemPerPage: String?
    ): Call<PurchaseHistoryResponse>

    /**
     * Takes the whole purchase-history product entry, but only its itemId is sent.
     */
    fun updateDownloadQty(product: PurchaseHistoryResponse.Data.List.ProductList?): Call<BaseResponse>

    fun getReferralList(
        memberType: String?,
        dateFrom: String?,
        dateTo: String?,
        page: String?,
        sortField: String?,
        sort: String?
    ): Call<ReferralListResponse>

    fun updateProfile(
        email: String?,
        mobileNo: String?,
        prefix: String?,
        firstName: String?,
        lastName: String?,
        birthDate: String?
    ): Call<EditProfileResponse>

    fun requestContact(contactUsername: String?, tsId: String?, content: String?): Call<RequestContactResponse>

    /**
     * orderList entries may be null or blank. The implementation drops those and keeps the
     * original index of the rest.
     */
    fun submitQoo10(countryId: String?, datePurchased: String?, orderList: List<String?>?): Call<SubmitQoo10Response>

    fun getMemberType(): Call<MemberTypeResponse>

    fun getWalletHistory(
        page: Int?,
        type: String?,
        itemPerPage: String?,
        dateFrom: String?,
        dateTo: String?
    ): Call<WalletHistoryResponse>

    fun generateShareQr(link: String?, qrLogoLink: String?): Call<QrGenerateResponse>
}
