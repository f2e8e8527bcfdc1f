/*
 * Defines both sides of the contact request screen: the presenter takes the request fields, and
 * the view gets back either a success response or an error response.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.RequestContactResponse

interface RequestContactActivityContract {
    interface View : BaseView {
        fun onRequestContactSuccess(requestContactResponse: RequestContactResponse?)
        fun onRequestContactError(baseResponse: BaseResponse?)
    }

    interface Presenter {
        fun requestContact(contactUsername: String?, tsId: String?, content: String?)
    }
}
