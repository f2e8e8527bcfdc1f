/*
 * Pairs the submission view's callbacks, success or error with optional order numbers, with the
 * presenter's single submit call.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BaseView

interface SubmissionQoo10FragmentContract {

    interface View : BaseView {
        fun submitSuccess(msg: String?)
        fun submitError(msg: String?, list: List<String>?)
    }

    interface Presenter {
        fun submitQoo10(countryId: String?, datePurchased: String?, orderList: List<String>?)
    }

}
