/*
 * Base for responses: an open err code and a message whose getter passes the stored text through
 * LabelManager.getLabel on each read.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.utils.LabelManager
import java.io.Serializable

open class BaseResponse:Serializable {
    @SerializedName("err")
    open var err: Int? = null
    @SerializedName("msg")
    var message: String? = null
        get() {
            return LabelManager.getLabel(field)
        }
}
