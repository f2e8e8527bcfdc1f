/*
 * Maps a paged wallet statement from JSON with Gson. The response wraps a Data page whose paging
 * fields arrive as strings. Each Statement entry is one transaction and also serves as a
 * RewardPassportTransactionHolder, so it can choose its own amount colour.
 */
package com.welmevan.vmore.model.response

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.R
import com.welmevan.vmore.viewholder.holder.RewardPassportTransactionHolder

class WalletHistoryResponse : BaseResponse() {
    @SerializedName("data")
    var data: WalletHistoryResponse.Data? = null

    class Data {
        @SerializedName("current_page")
        var currentPage: String? = null
        @SerializedName("per_page")
        var perPage: String? = null
        @SerializedName("total")
        var total: String? = null
        @SerializedName("statement")
        var statement: List<WalletHistoryResponse.Data.Statement>? = null

        class Statement : RewardPassportTransactionHolder {
            @SerializedName("transaction_type")
            var transactionType: String? = null
            @SerializedName("ewallet_type_desc")
            var eWalletTypeDesc: String? = null
            @SerializedName("amount")
            var amount: String? = null
            @SerializedName("balance")
            var balance: String? = null
            @SerializedName("remark")
            var remark: String? = null
            @SerializedName("trans_date")
            var transDate: String? = null

            /**
             * Picks the colour from the sign text: any "-" in amount, such as "-12.50", gives
             * colorRedText, and anything else, including a null amount, gives colorGreen. With a
             * null context the result is the resource id R.color.colorBlack itself, not a colour
             * read through resources.
             */
            fun getAmountColor(context: Context?): Int {
                return if (amount != null && amount!!.contains("-")) context?.resources?.getColor(R.color.colorRedText) ?: R.color.colorBlack else context?.resources?.getColor(R.color.colorGreen) ?: R.color.colorBlack
            }
        }
    }
}
