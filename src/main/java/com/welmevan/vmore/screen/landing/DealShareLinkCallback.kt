/*
 * Passes a share-link response, together with the pid it was requested for, to the presenter's
 * view through onGetShareLinkSuccess.
 */
package com.welmevan.vmore.screen.landing

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.DealShareLinkResponse

class DealShareLinkCallback(private val presenter: RedemptionVmoreListFragmentPresenterImpl, private val pid: String?, view: BaseView)
    : ResponseCallback<DealShareLinkResponse>(view) {
    override fun onSuccess(baseResponse: DealShareLinkResponse?) {
        presenter.mView.onGetShareLinkSuccess(pid, baseResponse)
    }

    /**
     * An error response leads to no call on the view.
     */
    override fun onError(baseResponse: DealShareLinkResponse?) {}
}
