/*
 * Submits a rebate claim through PromoteInteractor and hands the response to the view's success or
 * failure callback. The country code request goes to the base presenter together with
 * GeneralInteractor.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.model.response.RebateDealsResponse

class DealThankActivityPresenterImpl(
    val view: DealThankActivityContract.View,
    private val generalInteractor: GeneralInteractor,
    val promoteInteractor: PromoteInteractor
) : BasePresenterImpl(
    view
),
    DealThankActivityContract.Presenter {

    override fun getRebateDeals(pid: String?, authCode: String?, authType: String?, prefixCode: String?) {
        promoteInteractor.getRebateDeals(pid, authCode, authType, prefixCode)
            .enqueue(object : ResponseCallback<RebateDealsResponse>(view) {
                override fun onSuccess(response: RebateDealsResponse?) {
                    view.onRebateSuccess(response)
                }

                override fun onError(response: RebateDealsResponse?) {
                    view.onRebateFailed(response)
                }
            })
    }

    override fun getMobileCountryCode() {
        // Delegates to BasePresenterImpl, passing the interactor it needs.
        super.getMobileCountryCode(generalInteractor)
    }

}
