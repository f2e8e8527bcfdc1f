/*
 * Holds a referral reply: the caller's member type, the list of referred members, and network
 * totals split between free users and memberships. Each List entry backs a MyReferralsHolder row
 * and is Serializable, so it can be put into an Intent or Bundle as one object.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.MyReferralsHolder
import java.io.Serializable

class ReferralListResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("member_type")
        var memberType: String? = null

        /**
         * List here is the nested referral class, which shadows Kotlin's List inside Data.
         */
        @SerializedName("list")
        var list: MutableList<List>? = null

        @SerializedName("network")
        var network: Network? = null

        class Network {
            @SerializedName("total")
            var total: Int? = null

            @SerializedName("free_user")
            var freeUser: Int? = null

            @SerializedName("membership")
            var membership: Int? = null

            /**
             * The percentages are Doubles while the counts are Ints; a missing key leaves either
             * one null rather than zero.
             */
            @SerializedName("free_user_percent")
            var freeUserPercent: Double? = null

            @SerializedName("membership_percent")
            var membershipPercent: Double? = null
        }

        class List : MyReferralsHolder, Serializable {

            @SerializedName("full_name")
            var fullName: String? = null

            @SerializedName("nick_name")
            var nickName: String? = null

            /**
             * contactStatus and hideContact arrive as integer flags, not booleans; absent keys
             * leave them null.
             */
            @SerializedName("contact_status")
            var contactStatus: Int? = null

            @SerializedName("contact_at")
            var contactAt: String? = null

            @SerializedName("tsid")
            var tsid: String? = null

            @SerializedName("email")
            var email: String? = null

            @SerializedName("member_type")
            var memberType: String? = null

            @SerializedName("join_date")
            var joinDate: String? = null

            @SerializedName("hide_contact")
            var hideContact: Int? = null
        }
    }

}
