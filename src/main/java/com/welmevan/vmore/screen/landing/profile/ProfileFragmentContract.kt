/*
 * Contract for the profile screen: the presenter loads the subscription package and the profile,
 * and the view gets the subscription result through a success callback or an error callback.
 */
package com.welmevan.vmore.screen.landing.profile

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.VMoreProInfoResponse

interface ProfileFragmentContract {

    interface View : BaseView {

        fun getSubscriptionPackageSuccess(response: VMoreProInfoResponse?)
        fun getSubscriptionPackageError(response: BaseResponse?)

    }

    interface Presenter {

        fun getSubscriptionPackage()
        fun getProfile(langId: String?, showDialog: Boolean)

    }
}
