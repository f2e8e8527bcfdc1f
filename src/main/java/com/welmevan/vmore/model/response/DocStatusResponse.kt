/*
 * Maps data.status and data.total_reward_earned as raw strings; both stay null when the response
 * omits them.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class DocStatusResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("status")
        var status: String? = null

        @SerializedName("total_reward_earned")
        var totalRewardEarned: String? = null
    }
}
