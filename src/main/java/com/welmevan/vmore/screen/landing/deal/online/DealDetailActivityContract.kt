/*
 * Declares both sides of the deal detail screen. The activity implements View and receives results
 * as callbacks, while the Presenter methods start the note, deal check and share link requests.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.CheckDealResponse
import com.welmevan.vmore.model.response.DealNoteResponse
import com.welmevan.vmore.model.response.DealShareLinkResponse

interface DealDetailActivityContract {
    interface View : BaseView {
        fun onGetNoteSuccess(dealNoteResponse: DealNoteResponse?)
        fun onGetNoteFailed(dealNoteResponse: DealNoteResponse?)
        fun getCheckDealSuccess(checkDealResponse: CheckDealResponse?)
        fun getCheckDealError(checkDealResponse: CheckDealResponse?)
        fun onGetShareLinkSuccess(dealShareLinkResponse: DealShareLinkResponse?)

    }

    interface Presenter {
        fun getDealNote(pid: String)
        /**
         * pid is nullable because the activity passes deal?.id through unchanged, and the same
         * holds for getDealShareLink's arguments.
         */
        fun checkDeals(pid: String?)
        fun getDealShareLink(pid:String?, title: String?)
    }
}
