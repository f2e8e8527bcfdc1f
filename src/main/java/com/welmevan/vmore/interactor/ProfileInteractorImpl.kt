/*
 * Implements ProfileInteractor by turning each call's arguments into a request object or a field
 * map, passing it to one DataRepository method and returning the Retrofit Call unexecuted.
 * Password, address and profile edits all travel as an EditProfileRequest. Password changes go to
 * updatePassword, while adding, editing and removing addresses and profile details all go to
 * updateProfile, told apart only by which fields are filled. Several calls add fixed values the
 * caller cannot change: the B4P list type, the delivery type, the purchase-history exclusion flag,
 * the referral page size and the QR styling options.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.app.ItemPerPage
import com.welmevan.vmore.model.request.B4PHistoryRequest
import com.welmevan.vmore.model.request.DeliveryOrderRequest
import com.welmevan.vmore.model.request.EditProfileRequest
import com.welmevan.vmore.model.request.PromoCodeListRequest
import com.welmevan.vmore.model.request.PurchaseHistoryRequest
import com.welmevan.vmore.model.request.ReferralListRequest
import com.welmevan.vmore.model.request.RequestContactRequest
import com.welmevan.vmore.model.request.UpdateDownloadQtyRequest
import com.welmevan.vmore.model.request.WalletHistoryRequest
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

class ProfileInteractorImpl(private val dataRepository: DataRepository) : ProfileInteractor {

    override fun getProfile(langId: String?): Call<ProfileResponse> {
        return dataRepository.getProfile(langId)
    }

    /**
     * Only the three password fields are set, and the rest of the request stays at its defaults.
     */
    override fun updatePassword(oldPassword: String?, newPassword: String?, confirmPassword: String?): Call<EditProfileResponse> {
        return dataRepository.updatePassword(EditProfileRequest().apply {
            this.oldPassword = oldPassword
            this.newPassword = newPassword
            this.confirmPassword = confirmPassword
        })
    }

    override fun addAddress(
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
    ): Call<EditProfileResponse> {
        // Adding an address uses the same updateProfile method as editing and removing one. No
        // addressId is set here, and that is what sets it apart from editAddress.
        return dataRepository.updateProfile(EditProfileRequest().apply {
            this.newName = newName
            this.newAddr1 = newAddr1
            this.newZip = newZip
            this.newCountryId = newCountryId
            this.newStateId = newStateId
            this.newCityId = newCityId
            this.newContactNo = newContactNo
            this.email = email
            // Worked cases: shipping and billing both true give "both", billing alone gives
            // "billing", and shipping alone gives "shipping". When both are false no branch
            // matches, so addressType keeps whatever default EditProfileRequest has.
            if (isDefaultShipping && isDefaultBilling) {
                this.addressType = "both"
            } else if (isDefaultBilling) {
                this.addressType = "billing"
            } else if (isDefaultShipping) {
                this.addressType = "shipping"
            }
        })
    }

    override fun editAddress(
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
    ): Call<EditProfileResponse> {
        return dataRepository.updateProfile(EditProfileRequest().apply {
            this.newName = newName
            this.newAddr1 = newAddr1
            this.newZip = newZip
            this.newCountryId = newCountryId
            this.newStateId = newStateId
            this.newCityId = newCityId
            this.newContactNo = newContactNo
            this.email = email
            // The addressId points updateProfile at an existing address instead of adding a new
            // one.
            this.addressId = addressId
            if (isDefaultShipping && isDefaultBilling) {
                this.addressType = "both"
            } else if (isDefaultBilling) {
                this.addressType = "billing"
            } else if (isDefaultShipping) {
                this.addressType = "shipping"
            }
        })
    }

    override fun removeAddress(addressId: String?, addressStatus: String?): Call<EditProfileResponse> {
        // Removal sends only addressId and addressStatus through updateProfile, and the name,
        // address and contact fields stay at their defaults.
        return dataRepository.updateProfile(EditProfileRequest().apply {
            this.addressId = addressId
            this.addressStatus = addressStatus
        })
    }

    override fun getB4PShoppingList(status: String?, sortBy: String?): Call<B4PHistoryResponse> {
        return dataRepository.getB4PHistoryList(B4PHistoryRequest().apply {
            this.status = status
            this.sortBy = sortBy
            // The fixed type "shopping" is the only difference from getB4PTravelList, which sends
            // "travel" to the same repository method.
            this.type = "shopping"
        })
    }

    override fun getB4PTravelList(status: String?, sortBy: String?): Call<B4PHistoryResponse> {
        return dataRepository.getB4PHistoryList(B4PHistoryRequest().apply {
            this.status = status
            this.sortBy = sortBy
            this.type = "travel"
        })
    }

    override fun getPromoCodeList(page: String?, type: String?): Call<PromoCodeListResponse> {
        return dataRepository.getPromoCodeList(PromoCodeListRequest().apply {
            this.page = page
            // The caller's type argument is stored in the request's status field.
            this.status = type
        })
    }

    override fun submitName(itemId: String?, authorisedName: String?): Call<BaseResponse> {
        return dataRepository.updateDeliveryOrderDetails(DeliveryOrderRequest().apply {
            // The delivery type is always "self_collect", so this call only sends the authorised
            // name for that mode.
            this.type = "self_collect"
            this.itemId = itemId
            this.authorisedName = authorisedName
        })
    }

    override fun getPurchaseHistory(
        prdType: String?,
        status: String?,
        sortField: String?,
        sort: String?,
        page: Int?,
        itemPerPage: String?
    ): Call<PurchaseHistoryResponse> {
        return dataRepository.getPurchaseHistory2(PurchaseHistoryRequest().apply {
            this.prdType = prdType
            this.status = status
            // excludeAim is always sent as "0", and callers have no parameter to change it.
            this.excludeAim = "0"
            this.sortField = sortField
            this.sortSort = sort
            // This is a plain toString on a nullable Int: page 3 becomes "3", but a null page
            // becomes the text "null" instead of a null field. getWalletHistory uses ?.toString()
            // and sends null in that case.
            this.page = page.toString()
            this.itemPerPage = itemPerPage
        })
    }

    override fun updateDownloadQty(product: PurchaseHistoryResponse.Data.List.ProductList?): Call<BaseResponse> {
        return dataRepository.updateDownloadQuantity(UpdateDownloadQtyRequest().apply {
            // With a null product the safe call gives a null itemId, and the request is still
            // built and sent.
            itemId = product?.itemId
        })
    }

    override fun getReferralList(
        memberType: String?,
        dateFrom: String?,
        dateTo: String?,
        page: String?,
        sortField: String?,
        sort: String?
    ): Call<ReferralListResponse> {
        return dataRepository.getReferralList(ReferralListRequest().apply {
            // A null, empty or whitespace-only member type is sent as an empty string, so "  "
            // becomes "". Any other value passes through unchanged.
            this.memberType = if (memberType.isNullOrBlank()) {
                ""
            } else {
                memberType
            }
            this.dateFrom = dateFrom
            this.dateTo = dateTo
            this.page = page
            // The page size comes from ItemPerPage.referralList, not from the caller.
            // getPurchaseHistory and getWalletHistory take it as an argument instead.
            this.itemPerPage = ItemPerPage.referralList
            this.sortField = sortField
            this.sort = sort
        })
    }

    override fun updateProfile(
        email: String?,
        mobileNo: String?,
        prefix: String?,
        firstName: String?,
        lastName: String?,
        birthDate: String?
    ): Call<EditProfileResponse> {
        // Only the personal fields are set here, and prefix is stored as mobilePrefixCode.
        return dataRepository.updateProfile(EditProfileRequest().apply {
            this.email = email
            this.mobileNo = mobileNo
            this.mobilePrefixCode = prefix
            this.firstName = firstName
            this.lastName = lastName
            this.birthDate = birthDate
        })
    }

    override fun requestContact(contactUsername: String?, tsId: String?, content: String?): Call<RequestContactResponse> {
        return dataRepository.requestContact(RequestContactRequest().apply {
            this.contactUsername = contactUsername
            this.tsId = tsId
            this.content = content
        })
    }

    override fun submitQoo10(countryId: String?, datePurchased: String?, orderList: List<String?>?): Call<SubmitQoo10Response> {
        // Qoo10 submission builds a map of form keys instead of a request object, and the map
        // allows null values.
        val map = mutableMapOf<String, String?>()
        map["country_id"] = countryId
        // b4p_submission_type is always present, with an empty value.
        map["b4p_submission_type"] = ""
        map["date_purchased"] = datePurchased
        // Blank order numbers are skipped but keep their original index
        orderList?.forEachIndexed { index, orderNo ->
            if (!orderNo.isNullOrBlank()) {
                // Example: ["A1", null, "B2"] gives order_no[0]=A1 and order_no[2]=B2, with no
                // order_no[1]. A null orderList adds no order keys at all.
                map["order_no[$index]"] = orderNo
            }
        }
        return dataRepository.submitQoo10(map)
    }

    override fun getMemberType(): Call<MemberTypeResponse> {
        return dataRepository.getMemberType()
    }

    override fun getWalletHistory(
        page: Int?,
        type: String?,
        itemPerPage: String?,
        dateFrom: String?,
        dateTo: String?
    ): Call<WalletHistoryResponse> {
        return dataRepository.getWalletHistory(WalletHistoryRequest().apply {
            this.walletType = type
            // Page 2 is sent as "2", and the safe call keeps a null page null. walletType takes
            // the type argument.
            this.page = page?.toString()
            this.itemPerPage = itemPerPage
            this.dateFrom = dateFrom
            this.dateTo = dateTo
        })
    }

    override fun generateShareQr(link: String?, qrLogoLink: String?): Call<QrGenerateResponse> {
        // Only the link and the logo link come from the caller. The project code, module,
        // encoding, QR type, format, size, colours, margin, logo percentage and error-correction
        // level are fixed literals.
        return dataRepository.generateShareQr(
            projectCode = "VVCSG",
            module = "CUSTOM",
            encode = "DYNAMIC",
            qrType = "TEXT",
            qrData = link,
            format = "png",
            size = "400",
            color = "000000",
            backgroundColor = "ffffff",
            margin = "2",
            mergeFile = qrLogoLink,
            mergePercentage = "20",
            errorCorrection = "M"
        )
    }

}
