/*
 * Links a promo code tab to its presenter, which takes the tab's status code and answers with a
 * page, an error, emptiness or end of data.
 */
package com.welmevan.vmore.screen.profile.promocode

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.viewholder.holder.PromoCodeHolder

interface PromoCodeListFragmentContract {
    interface View : BaseView {
        fun getPromoCodeList(list: MutableList<PromoCodeHolder>?)
        fun onResponseError(msg: String?)
        fun emptyData()
        fun noMoreData()
    }

    interface Presenter {
        fun getPromoCodeList(type: String?)
    }
}
