/*
 * Tracks paging for list screens: page counts from 1, a nonzero request blocks new loads, and
 * noMoreDataOnPage stops them until restoreDefault resets all three values and cancels the running
 * call.
 */
package com.welmevan.vmore.base

abstract class PagingPresenter(mView: BaseView) : BasePresenterImpl(mView) {
    var request = 0
    var page = 1
    private var more = 1

    fun canRequest(): Boolean {
        return request == 0 && more == 1
    }

    fun restoreDefault() {
        page = 1
        request = 0
        more = 1
        cancelRunningRequest()
    }

    abstract fun cancelRunningRequest()

    open fun noMoreDataOnPage() {
        more = 0
    }

    // Java-style forms its callers use; @JvmName keeps them apart from the property accessors
    @JvmName("setRequestCall") fun setRequest(value: Int) { request = value }
    @JvmName("getPageCall") fun getPage() = page
    @JvmName("setPageCall") fun setPage(value: Int) { page = value }

}
