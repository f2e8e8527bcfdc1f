/*
 * Pairs the see-more screen with its presenter: the presenter fetches listings by category code
 * and reports back through showList, emptyData or noMoreData.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.viewholder.holder.B4PListingHolder

interface B4PSeeMoreActivityContract {
    interface View : BaseView {
        fun showList(productList: List<B4PListingHolder>)
        fun emptyData()
        fun noMoreData()
    }

    interface Presenter {
        fun getSpecialOfferListing(categoryId: String?)
    }
}
