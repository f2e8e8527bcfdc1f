/*
 * Pairs the transaction detail view, which renders travel or shopping history responses, with a
 * presenter that fetches each list by optional status and sort order.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.B4PHistoryResponse

interface B4PTransactionDetailActivityContract {
    interface View :BaseView{
        fun showTravelList(b4PHistoryResponse: B4PHistoryResponse?)
        fun showShoppingList(b4PHistoryResponse: B4PHistoryResponse?)
    }
    interface Presenter{
        fun getB4PTravelList(status: String?,sortBy:String?)
        fun getB4PShoppingList(status: String?, sortBy: String?)
    }
}
