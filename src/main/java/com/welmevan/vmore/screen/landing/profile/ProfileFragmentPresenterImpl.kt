/*
 * Presenter for the profile screen that passes requests to the interactors and hands results to
 * the view. getSubscriptionPackage enqueues the interactor's call and routes the success or error
 * response, which may be null, unchanged to the matching view method. getProfile passes the
 * profile interactor on to the shared implementation in BasePresenterImpl.
 */
package com.welmevan.vmore.screen.landing.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.interactor.VmoreProInteractor
import com.welmevan.vmore.model.response.VMoreProInfoResponse

class ProfileFragmentPresenterImpl(
    private val interactor: VmoreProInteractor,
    private val profileInteractor: ProfileInteractor,
    var mView: ProfileFragmentContract.View
) :
    BasePresenterImpl(mView),
    ProfileFragmentContract.Presenter {


    override fun getSubscriptionPackage() {
        // The callback is built with mView as well, so ResponseCallback works with the same view
        // that receives the two results below.
        interactor.getSubscriptionPackage().enqueue(object :
            ResponseCallback<VMoreProInfoResponse>(mView) {
            override fun onSuccess(baseResponse: VMoreProInfoResponse?) {
                mView.getSubscriptionPackageSuccess(baseResponse)
            }

            override fun onError(baseResponse: VMoreProInfoResponse?) {
                mView.getSubscriptionPackageError(baseResponse)
            }

        })
    }

    override fun getProfile(langId: String?, showDialog: Boolean) {
        super.getProfile(profileInteractor, langId, showDialog)
    }

}
