/*
 * Maps a payment start result: a gateway type string, a doc number and gateway data holding a url
 * and a data string, all nested under data and all nullable.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class NewPaymentResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("payment_gateway_type")
        var paymentGatewayType: String? = null

        @SerializedName("payment_gateway_data")
        var paymentGatewayData: PaymentGatewayData? = null

        @SerializedName("doc_no")
        var docNo: String? = null

        class PaymentGatewayData {
            @SerializedName("url")
            var url: String? = null

            @SerializedName("data")
            var data: String? = null
        }
    }

}
