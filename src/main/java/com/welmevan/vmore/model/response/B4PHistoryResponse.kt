/*
 * Gson model of purchase history: data holds processing and paid strings, a disclaimer and three
 * lists, shopping, travel and voucher, all of the same item type. A list whose key is absent stays
 * null, so readers must handle null as well as empty.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class B4PHistoryResponse : BaseResponse(){


    @SerializedName("data")
    var data: Data? = null

    class Data{
        @SerializedName("processing")
        var processing: String? = null
        @SerializedName("paid")
        var paid: String? = null
        @SerializedName("b4p_shopping")
        var shoppingList:List<B4PHistoryItem>?=null
        @SerializedName("b4p_travel")
        var travelList:List<B4PHistoryItem>?=null
        @SerializedName("b4p_voucher")
        var voucherList:List<B4PHistoryItem>?=null
        @SerializedName("disclaimer")
        var disclaimer: String? = null
        /**
         * Shared by all three lists; payAmount and datePurchase stay strings, so any parsing into
         * numbers or dates is up to the reader.
         */
        class B4PHistoryItem{
            @SerializedName("title")
            var title: String? = null
            @SerializedName("doc_no")
            var docNo: String? = null
            @SerializedName("pay_amount")
            var payAmount:String?=null
            @SerializedName("date_purchase")
            var datePurchase:String?=null
            @SerializedName("status_name")
            var statusName: String? = null
            @SerializedName("img_path")
            var imgPath:String?=null
        }

    }
}
