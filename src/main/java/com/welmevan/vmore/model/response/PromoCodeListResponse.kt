/*
 * Holds a promo code list reply read by Gson, where each ListItem also serves as a PromoCodeItem
 * and turns its one-letter status into Android resource ids for drawing. Both derived properties
 * read the same status field, so the text color and the badge background always change together.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.R
import com.welmevan.vmore.viewholder.holder.PromoCodeItem

class PromoCodeListResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("list")
        var list: MutableList<ListItem>? = null

        class ListItem : PromoCodeItem() {

            @SerializedName("product_name")
            var productName: String? = null

            @SerializedName("voucher_name")
            var voucherName: String? = null

            @SerializedName("product_voucher_name")
            var productVoucherName: String? = null

            @SerializedName("voucher_code")
            var voucherCode: String? = null

            @SerializedName("voucher_image")
            var voucherImage: String? = null

            @SerializedName("amount")
            var amount: String? = null

            @SerializedName("expired_date")
            var expiredDate: String? = null

            @SerializedName("created_at")
            var createdAt: String? = null

            @SerializedName("status_desc")
            var statusDesc: String? = null

            @SerializedName("status")
            var status: String? = null

            @SerializedName("voucher_type")
            var voucherType: String? = null

            @SerializedName("redeem_date")
            var redeemDate: String? = null

            /**
             * Returns a color resource id, not a color value: "V" gives colorTextActive, "U"
             * colorTextUsed, "E" colorTextExpired, and null or any other code falls back to the
             * active color.
             */
            val statusTextColor: Int get() {
                return when (status) {
                    "V" -> R.color.colorTextActive
                    "U" -> R.color.colorTextUsed
                    "E" -> R.color.colorTextExpired
                    else -> R.color.colorTextActive
                }
            }

            /**
             * Same status mapping as statusTextColor but yields drawable ids, so a "U" item pairs
             * colorTextUsed text with background_promo_status_used; unknown or null codes get the
             * valid background.
             */
            val statusBackgroundColor: Int get() {
                return when (status) {
                    "V" -> R.drawable.background_promo_status_valid
                    "U" -> R.drawable.background_promo_status_used
                    "E" -> R.drawable.background_promo_status_expired
                    else -> R.drawable.background_promo_status_valid
                }
            }


        }
    }


}
