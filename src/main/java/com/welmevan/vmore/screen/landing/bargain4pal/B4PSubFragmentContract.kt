/*
 * Contract between the bargain sub-fragment and its presenter: the presenter loads by category,
 * and the view shows a page, the empty state or the end of the data.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.viewholder.holder.B4PListingHolder

interface B4PSubFragmentContract{

    interface View: BaseView{
        fun showList(productList : List<B4PListingHolder>)

        fun emptyData()

        fun noMoreData()

    }

    interface Presenter{
        fun getB4PListing(categoryId : String?)
    }
}
