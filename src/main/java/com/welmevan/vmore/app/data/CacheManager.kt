/*
 * Keeps app-wide state in memory for the life of the process as one Kotlin singleton. Plain
 * nullable fields hold values that are read on demand. MutableLiveData holders cover profile,
 * cart, wish list, notification count and country codes, so observers are told when those change.
 * Nothing here is saved to disk, so after a process restart every field is back at its initial
 * value. restoreDefault() clears only the sign-in related subset.
 */
package com.welmevan.vmore.app.data

import android.location.Location

import androidx.lifecycle.MutableLiveData

import com.welmevan.vmore.model.response.AppSettingResponse
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.model.response.LoginResponse
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.model.response.VMoreProInfoResponse

/**
 * Global cache to temporary store data which can be accessed anywhere
 *
 */
object CacheManager {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region - Fields
    ////////////////////////////////////////////////////////////////////////////////////////////////
    var pushToken : String? = null
    var loginProfile : LoginResponse.Data? = null

    /**
     * The LiveData holders are themselves vars, and observers attach to the current instance.
     * Assigning a new MutableLiveData would leave existing observers on the old one, which is not
     * the same as posting a value to it.
     */
    var userProfileLD : MutableLiveData<ProfileResponse.Data> = MutableLiveData()
    var cartListLD : MutableLiveData<CartListingResponse.Data> = MutableLiveData()
    var wishListLD : MutableLiveData<CartListingResponse.Data?> = MutableLiveData()
    /**
     * postValue hands 0 to the main thread asynchronously, so the value reads as null until that
     * runs. After it runs, observers start from a count of 0 rather than null.
     */
    var notifyLD : MutableLiveData<Int> = MutableLiveData<Int>().apply { postValue(0) }
    var countryCodeResponseLD : MutableLiveData<CountryCodeResponse> = MutableLiveData()
    var qrIamge : String? = null

    var selectedLanguage : LanguageResponse.Data.Language? = null
    var selectedCountry : CountryResponse.Data.Country? = null
    var countryResponse : CountryResponse? = null
    var languageResponse : LanguageResponse? = null
    var appSettingData : AppSettingResponse.Data? = null
    var categoryResponseData : CategoryResponse.Data? = null
    var filterNearbyCategoryList : List<ProductCategoryResponse.Data>? = null
    var filterDealCategoryList : List<ProductCategoryResponse.Data>? = null
    var filterRetailCategoryList : List<ProductCategoryResponse.Data>? = null
    var userCoordinate : Location? = null
    var vmoreSubscriptionPackageResponse : VMoreProInfoResponse? = null
    /**
     * Starts at 0 in every process. PrefManager.bannerIndex keeps a separate persisted copy, and
     * nothing in this object copies one into the other.
     */
    var bannerIndex : Int = 0
    // endregion


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region - Functions
    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun restoreDefault(){
        // Only loginProfile, userProfileLD, cartListLD and qrIamge are reset here. wishListLD,
        // notifyLD, pushToken and the other fields keep their values.
        this.loginProfile = null
        // postValue rather than setValue lets this run off the main thread, but the null reaches
        // observers later. Reading value right after this call may still return the old data.
        this.userProfileLD.postValue(null)
        this.cartListLD.postValue(null)
        this.qrIamge = null
    }

    // Java-style forms its callers use; @JvmName keeps them apart from the property accessors
    @JvmName("getUserProfileLDCall") fun getUserProfileLD() = userProfileLD
    @JvmName("getSelectedCountryCall") fun getSelectedCountry() = selectedCountry
    @JvmName("getSelectedLanguageCall") fun getSelectedLanguage() = selectedLanguage
    @JvmName("getLoginProfileCall") fun getLoginProfile() = loginProfile
    /**
     * Same effect as assigning loginProfile directly, since the function and the property accessor
     * share one backing field.
     */
    @JvmName("setLoginProfileCall") fun setLoginProfile(value: LoginResponse.Data?) { loginProfile = value }
    @JvmName("getCountryCodeResponseLDCall") fun getCountryCodeResponseLD() = countryCodeResponseLD
    @JvmName("getPushTokenCall") fun getPushToken() = pushToken
    @JvmName("getCountryResponseCall") fun getCountryResponse() = countryResponse
    @JvmName("setCountryResponseCall") fun setCountryResponse(value: CountryResponse?) { countryResponse = value }
    @JvmName("getLanguageResponseCall") fun getLanguageResponse() = languageResponse
    @JvmName("getCartListLDCall") fun getCartListLD() = cartListLD
    @JvmName("getQrIamgeCall") fun getQrIamge() = qrIamge
    @JvmName("getNotifyLDCall") fun getNotifyLD() = notifyLD
    @JvmName("setFilterRetailCategoryListCall") fun setFilterRetailCategoryList(value: List<ProductCategoryResponse.Data>?) { filterRetailCategoryList = value }
    @JvmName("setFilterDealCategoryListCall") fun setFilterDealCategoryList(value: List<ProductCategoryResponse.Data>?) { filterDealCategoryList = value }
    @JvmName("setFilterNearbyCategoryListCall") fun setFilterNearbyCategoryList(value: List<ProductCategoryResponse.Data>?) { filterNearbyCategoryList = value }
    // endregion
}
