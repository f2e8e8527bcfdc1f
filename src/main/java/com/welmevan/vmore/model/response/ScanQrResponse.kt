/*
 * Maps a QR scan result at top level rather than under a data object: a type, wallet balances,
 * per-wallet pay amounts and a numeric total to pay.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScanQrResponse : BaseResponse() {

    @SerializedName("type")
    var type: String? = null

    @SerializedName("balance")
    var balance: List<WalletPayAmt>? = null

    @SerializedName("wallet_pay_amt")
    var walletPayAmt: List<WalletPayAmt>? = null

    @SerializedName("pay_amount")
    var payAmount: Double? = null

    /**
     * Used for both balance and walletPayAmt. Implements Serializable so instances can be written
     * with Java serialization.
     */
    class WalletPayAmt : Serializable {
        @SerializedName("ewallet_type_desc")
        var eWalletTypeDesc: String? = null

        @SerializedName("key")
        var key: String? = null

        @SerializedName("value")
        var value: String? = null
    }
}
