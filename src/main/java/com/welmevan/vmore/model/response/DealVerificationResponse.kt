/*
 * Maps a deal verification result under data: type, message, auth code, error and msgType, with
 * Data Serializable so the whole result can travel as one object.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.enum_.DealVerificationType
import java.io.Serializable

class DealVerificationResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data : Serializable {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("msg")
        var message: String? = null

        @SerializedName("auth_code")
        var authCode: String? = null

        @SerializedName("error")
        var error: String? = null

        @SerializedName("msgType")
        var msgType: String? = null

        /**
         * Matches type exactly against each DealVerificationType title in the order EMAIL,
         * MOBILE_NO, NAME, AUTH and returns the first hit; a null or unknown type gives null.
         */
        val authType: DealVerificationType? get() {
            return when (type) {
                DealVerificationType.EMAIL.title -> DealVerificationType.EMAIL

                DealVerificationType.MOBILE_NO.title -> DealVerificationType.MOBILE_NO

                DealVerificationType.NAME.title -> DealVerificationType.NAME

                DealVerificationType.AUTH.title -> DealVerificationType.AUTH

                else -> null
            }
        }
    }
}
