/*
 * Holds the parsed reply to a payment request: an error code plus a data block carrying the sales
 * order number, the gateway type and a nested set of gateway fields. Gson fills the nested classes
 * from the JSON, matching each property through its SerializedName key rather than its Kotlin
 * name. Every property is nullable and starts as null, so a key that is missing from the reply
 * simply stays null.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class PaymentResponse : BaseResponse() {
    /**
     * Filled from the err_code key, separate from whatever fields the base class maps.
     */
    @SerializedName("err_code")
    var errorCode: String? = null

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("so_no")
        var salesOrderNo: String? = null

        @SerializedName("payment_gateway_type")
        var paymentGatewayType: String? = null

        @SerializedName("payment_gateway_data")
        var paymentGatewayData: PaymentGatewayData? = null

        /**
         * Different gateways can send different subsets of these keys, so callers must null-check
         * each field they read. The keys mix styles (MID, merID, pay_Type) and must match the JSON
         * exactly, because Gson matches names case-sensitively.
         */
        class PaymentGatewayData {

            @SerializedName("pickUpURL")
            var pickUpUrl: String? = null

            @SerializedName("version")
            var version: String? = null

            @SerializedName("pay_Type")
            var payType: String? = null

            @SerializedName("merID")
            var merId: String? = null

            @SerializedName("MerchantKey")
            var merchantKey: String? = null

            @SerializedName("MID")
            var mid: String? = null

            @SerializedName("BillNo")
            var billNo: String? = null

            @SerializedName("amt")
            var amt: String? = null

            @SerializedName("merchantSignType")
            var merchantSignType: String? = null

            @SerializedName("merchantName")
            var merchantName: String? = null

            /**
             * The hyphen in this key is not legal in a Kotlin identifier, so the annotation
             * supplies the mapping.
             */
            @SerializedName("e-inv")
            var eInv: String? = null

            @SerializedName("input_Charset")
            var inputCharset: String? = null

            @SerializedName("requestId")
            var requestId: String? = null

            @SerializedName("signMsg")
            var signMsg: String? = null

            @SerializedName("language")
            var language: String? = null

            @SerializedName("business_Type")
            var businessType: String? = null

            @SerializedName("respURL")
            var respUrl: String? = null

            @SerializedName("currencyId")
            var currencyId: String? = null

            @SerializedName("transTime")
            var transTime: String? = null

            @SerializedName("amount")
            var amount: String? = null

            @SerializedName("email")
            var email: String? = null

            @SerializedName("url")
            var url: String? = null

            /**
             * This is the gateway object's own data key, unrelated to the outer data property, so
             * it is renamed here.
             */
            @SerializedName("data")
            var postData: String? = null

            @SerializedName("TxnCur")
            var txnCur: String? = null
        }
    }
}
