/*
 * Defines how the search screen and its presenter talk. The presenter takes keyword requests and
 * reports result pages, the end of the list, or an empty result back to the view.
 */
package com.welmevan.vmore.screen.search

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.viewholder.holder.SearchHolder

interface SearchActivityContract {

    interface View : BaseView {
        fun showSearchResult(searchList: List<SearchHolder>)

        fun noMoreDataOnPage()

        fun emptyResult()
    }

    interface Presenter : BasePresenter {
        fun searchProduct(key: String?)

    }
}
