/*
 * Wraps the deal check reply. Gson fills data, and isClaimable reduces it to one flag; both
 * classes are Serializable, so the whole reply can be passed on as one object.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CheckDealResponse : BaseResponse(), Serializable {
    @SerializedName("data")
    var data: Data? = null

    /**
     * True only when data is present and reward is exactly "1"; null data, a null reward or any
     * other value give false.
     */
    val isClaimable: Boolean
        get() {
            data?.let {
                if (it.reward == "1") return true
            }
            return false
        }


    class Data : Serializable {
        @SerializedName("msgType")
        var msgType: String? = null

        @SerializedName("msg")
        var message: String? = null

        @SerializedName("error")
        var error: String? = null
        @SerializedName("reward")
        var reward: String? = null
    }
}
