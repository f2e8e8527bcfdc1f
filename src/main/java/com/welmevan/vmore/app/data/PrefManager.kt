/*
 * Persists user and app settings in the app's default SharedPreferences, with one key per
 * property. Strings, booleans and ints are stored directly, while model objects are written as
 * Gson JSON and parsed back on each read. Every get therefore returns a fresh object, and changing
 * it stores nothing until it is assigned back. Writes use apply(), which updates the in-memory
 * preferences at once and saves to disk in the background. restoreDefault() removes the session
 * keys and leaves the rest.
 */
package com.welmevan.vmore.app.data

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.model.response.LoginResponse
import com.welmevan.vmore.model.response.ProfileResponse

/**
 * Every instance reads and writes the same default preferences file, so a value set through one
 * PrefManager is visible through any other.
 */
class PrefManager(var mContext: Context) {
    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(mContext)

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region - Keys
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val _kProfile = "Profile"
    /**
     * These strings are the stored names, so renaming one leaves any value already saved under the
     * old name unread.
     */
    private val _kPushToken = "PushToken"
    private val _kPushTokenUpdated = "PushTokenUpdated"
    private val _kLanguage = "Language"
    private val _kCountry = "Country"
    private val _kUserProfile = "UserProfile"
    private val _kCategory = "Category"
    private val _kQrImage = "QrImage"
    private val _kBannerIndex = "BannerIndex"
    /**
     * loginList falls back to an empty string, unlike the other string keys, which fall back to
     * null. restoreDefault() leaves it in place.
     */
    private val _kLoginList = "LoginList"
    // endregion


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region - Properties
    ////////////////////////////////////////////////////////////////////////////////////////////////
    var loginProfile : LoginResponse.Data?
        get() = Gson().fromJson(sharedPreferences.getString(_kProfile, null),LoginResponse.Data::class.java)
        set(value) = sharedPreferences.edit().putString(_kProfile, Gson().toJson(value)).apply()

    /**
     * Not removed by restoreDefault(), so the token outlives a sign-out.
     */
    var pushToken : String?
        get() = sharedPreferences.getString(_kPushToken, null)
        set(value) = sharedPreferences.edit().putString(_kPushToken, value).apply()

    /**
     * Reads false when the key was never written or after restoreDefault() removes it.
     */
    var pushTokenUpdated : Boolean
        get() = sharedPreferences.getBoolean(_kPushTokenUpdated, false)
        set(value) = sharedPreferences.edit().putBoolean(_kPushTokenUpdated, value).apply()
    //***********************************************************
    var selectedLanguage : LanguageResponse.Data.Language?
        get() = Gson().fromJson(sharedPreferences.getString(_kLanguage, null),LanguageResponse.Data.Language::class.java)
        set(value) = sharedPreferences.edit().putString(_kLanguage,
            Gson().toJson(value)).apply()

    /**
     * Like the other JSON-backed properties, a missing key gives getString null, and Gson turns
     * that into null. Assigning null stores the JSON text null, which also reads back as null, so
     * the key stays present.
     */
    var selectedCountry : CountryResponse.Data.Country?
        get() = Gson().fromJson(sharedPreferences.getString(_kCountry, null),CountryResponse.Data.Country::class.java)
        set(value) = sharedPreferences.edit().putString(_kCountry, Gson().toJson(value)).apply()

    //***********************************************************
    var userProfile : ProfileResponse.Data?
        get() = Gson().fromJson(sharedPreferences.getString(_kUserProfile, null),ProfileResponse.Data::class.java)
        set(value) = sharedPreferences.edit().putString(_kUserProfile, Gson().toJson(value)).apply()

    //***********************************************************
    var categoryResponseData : CategoryResponse.Data?
        get() = Gson().fromJson(sharedPreferences.getString(_kCategory, null),CategoryResponse.Data::class.java)
        set(value) = sharedPreferences.edit().putString(_kCategory, Gson().toJson(value)).apply()

    //***********************************************************
    var qrImage : String?
        get() = sharedPreferences.getString(_kQrImage, null)
        set(value) = sharedPreferences.edit().putString(_kQrImage, value).apply()

    //***********************************************************
    var bannerIndex : Int
        get() = sharedPreferences.getInt(_kBannerIndex, 0)
        set(value) = sharedPreferences.edit().putInt(_kBannerIndex, value).apply()

    //***********************************************************
    var loginList : String?
        get() = sharedPreferences.getString(_kLoginList, "")
        set(value) = sharedPreferences.edit().putString(_kLoginList, value).apply()
    // endregion


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region - Functions
    ////////////////////////////////////////////////////////////////////////////////////////////////
    fun restoreDefault(){
        // Each removal is its own edit and apply. Profile, user profile, the push-token-updated
        // flag, QR image and banner index are cleared, while push token, language, country,
        // category and login list stay.
        sharedPreferences.edit().remove(_kProfile).apply()
        sharedPreferences.edit().remove(_kUserProfile).apply()
        sharedPreferences.edit().remove(_kPushTokenUpdated).apply()
        sharedPreferences.edit().remove(_kQrImage).apply()
        sharedPreferences.edit().remove(_kBannerIndex).apply()
    }
    // endregion
}
