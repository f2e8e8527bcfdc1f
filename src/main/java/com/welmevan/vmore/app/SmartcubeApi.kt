/*
 * Declares a Retrofit GET to the public QRgenerate endpoint. Each argument becomes a query
 * parameter under the exact name shown, and Retrofit leaves out any argument passed as null. The
 * returned Call must be enqueued or executed to get a QrGenerateResponse.
 */
package com.welmevan.vmore.app

import com.welmevan.vmore.model.response.QrGenerateResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SmartcubeApi {
    @GET("v1/public/QRgenerate")
    fun generateShareQr(
        @Query("projectCode") projectCode: String?,
        @Query("module") module: String?,
        @Query("encode") encode: String?,
        @Query("qr_type") qr_type: String?,
        @Query("qr_data") qr_data: String?,
        @Query("format") format: String?,
        @Query("size") size: String?,
        @Query("color") color: String?,
        @Query("backgroundColor") backgroundColor: String?,
        @Query("margin") margin: String?,
        @Query("mergeFile") mergeFile: String?,
        @Query("mergePercentage") mergePercentage: String?,
        @Query("errroCorrection") errroCorrection: String?
    ): Call<QrGenerateResponse>
}
