/*
 * Every field is a nullable string that starts null, so each update builds one instance and fills
 * only its own group: contact and name, the password trio, address selection, a new address, or
 * the agreement.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

/**
 * One body for profile, password, address and agreement updates; the server tells them apart
 * by which fields are filled in.
 */
class EditProfileRequest : BaseRequest() {
    @SerializedName("email")
    var email: String? = null

    @SerializedName("mobile_no")
    var mobileNo: String? = null

    /**
     * The property name differs from its JSON key: code reads and writes mobilePrefixCode, while
     * the server sees prefix_calling_code.
     */
    @SerializedName("prefix_calling_code")
    var mobilePrefixCode: String? = null

    @SerializedName("first_name")
    var firstName: String? = null

    @SerializedName("last_name")
    var lastName: String? = null

    @SerializedName("birth_date")
    var birthDate: String? = null

    /**
     * Old, new and confirm passwords travel together as plain strings, and nothing here checks
     * that new and confirm match.
     */
    @SerializedName("old_password")
    var oldPassword: String? = null

    @SerializedName("new_password")
    var newPassword: String? = null

    @SerializedName("confirm_password")
    var confirmPassword: String? = null

    @SerializedName("address_id")
    var addressId: String? = null

    @SerializedName("address_status")
    var addressStatus: String? = null

    @SerializedName("address_type")
    var addressType: String? = null

    @SerializedName("new_name")
    var newName: String? = null

    /**
     * The new_* group describes an address being added, with country, state and city given by
     * their ids.
     */
    @SerializedName("new_addr1")
    var newAddr1: String? = null

    @SerializedName("new_zip")
    var newZip: String? = null

    @SerializedName("new_country_id")
    var newCountryId: String? = null

    @SerializedName("new_state_id")
    var newStateId: String? = null

    @SerializedName("new_city_id")
    var newCityId: String? = null

    @SerializedName("new_contact_no")
    var newContactNo: String? = null

    @SerializedName("agreement")
    var agreement: String? = null
}
