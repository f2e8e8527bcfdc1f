/*
 * Defines both sides of the transaction screen. The presenter takes an optional type id and date
 * range, and it answers the view with a page of rows, an error, an empty result or the end of
 * data.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.WalletHistoryResponse
import com.welmevan.vmore.viewholder.holder.RewardPassportTransactionHolder

interface RewardPassportTransactionActivityContract {
    interface View : BaseView {
        fun onGetWalletHistorySuccess(statementList : List<RewardPassportTransactionHolder>)
        fun onGetWalletHistoryError(walletHistoryResponse : WalletHistoryResponse?)
        fun emptyData()
        fun noMoreData()
    }

    interface Presenter {
        fun getWalletHistory(type : String?, dateFrom : String?, dateTo : String?)
    }
}
