/*
 * Request body with one itemId, mapped to the key item_id.
 */
package com.welmevan.vmore.model.request

import com.google.gson.annotations.SerializedName

class UpdateDownloadQtyRequest : BaseRequest() {
    @SerializedName("item_id")
    var itemId: String? = null
}
