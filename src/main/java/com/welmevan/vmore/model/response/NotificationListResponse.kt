/*
 * The outer data wraps one more object whose own data key holds the list, so readers go through
 * data?.dataList.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.NotifyItem

/**
 * One page of notifications; the list itself is nested under data.data.
 */
class NotificationListResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        /**
         * This is the same data key one level down, named dataList to keep it apart from the outer
         * data.
         */
        @SerializedName("data")
        var dataList: List<NotificationData>? = null

        /**
         * A NotifyItem, so it can be listed with the loading row.
         */
        class NotificationData : NotifyItem() {
            @SerializedName("created_date")
            var createdDate: String? = null

            /**
             * Both msg and createdDate stay raw strings, and no date parsing happens here.
             */
            @SerializedName("msg")
            var msg: String? = null

            /**
             * A blank value means the notification opens nothing.
             */
            @SerializedName("redirect_mobile_url")
            var reditrectMobileUrl: String? = null
        }
    }
}
