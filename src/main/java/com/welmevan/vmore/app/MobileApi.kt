/*
 * Declares three Retrofit GET endpoints on paths relative to the client's base URL. Each returns a
 * Call that does nothing until it is executed or enqueued.
 */
package com.welmevan.vmore.app

import com.google.gson.JsonElement
import com.welmevan.vmore.model.response.AppInfoResponse
import com.welmevan.vmore.model.response.AppSettingResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MobileApi {

    @GET("api/translation.php")
    fun getTranslationList(@Query("langid")langId:String?,@Query("code")code: String?): Call<JsonElement>

    @GET("api/maintenance.php")
    fun getAppInfo(@Query("os")os:String?,@Query("locale")langId:String?,@Query("version")version:String?): Call<AppInfoResponse>

    @GET("api/app_settings.php")
    fun getAppSettings(): Call<AppSettingResponse>

}
