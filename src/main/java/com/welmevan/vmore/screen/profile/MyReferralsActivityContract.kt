/*
 * Contract between the referrals screen and its presenter. The presenter takes filter and sort
 * values for a list request and answers through the view callbacks for the summary, a page, an
 * error, the end of data, or no data.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.ReferralListResponse
import com.welmevan.vmore.viewholder.holder.MyReferralsHolder

interface MyReferralsActivityContract {
    interface View: BaseView {
        fun getReferralDetails(response: ReferralListResponse?)
        fun getReferralListSuccess(memberType: String?, list: MutableList<MyReferralsHolder>)
        fun getReferralListError(msg: String?)
        fun noMoreData()
        fun emptyData()
    }

    interface Presenter {
        fun getReferralList(memberType: String?, dateFrom: String?, dateTo: String?, sortField: String?, sort: String?)
    }
}
