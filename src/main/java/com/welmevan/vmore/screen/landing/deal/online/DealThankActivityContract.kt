/*
 * Splits the claim screen into a view that shows the rebate result and a presenter that submits
 * the claim.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.RebateDealsResponse

interface DealThankActivityContract {

    interface View : BaseView {
        fun onRebateSuccess(response: RebateDealsResponse?)
        fun onRebateFailed(response: RebateDealsResponse?)
    }

    interface Presenter {
        /**
         * Every argument may be null and is passed on as given.
         */
        fun getRebateDeals(pid: String?, authCode: String?, authType: String?,prefixCode: String?)
        fun getMobileCountryCode()
    }

}
