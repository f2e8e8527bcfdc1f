/*
 * Base for request bodies. Country and language come from CacheManager when each object is built,
 * so a later change of selection does not alter requests already made.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.app.data.CacheManager

open class BaseRequest {

    /* Parameters
    [countryId] - String?
    [langCode] - String?
     */

    @SerializedName("country_id")
    var countryId: String? = CacheManager.getSelectedCountry()?.countryId

    @SerializedName("lang_code")
    var langCode: String? = CacheManager.getSelectedLanguage()?.locale
}
