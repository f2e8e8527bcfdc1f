/*
 * Shows paged product search results in a RecyclerView. Dagger injects a presenter and an adapter.
 * A keyword from the search toolbar or a swipe-refresh clears the list and resets the presenter,
 * then asks for the first page. After that, further pages are requested through onEndOfList. The
 * presenter reports back through showSearchResult, noMoreDataOnPage, emptyResult and
 * onResponseError.
 */
package com.welmevan.vmore.screen.search

import android.content.Context
import android.content.Intent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.adapter.SearchAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.viewholder.holder.SearchHolder
import com.welmevan.vmore.widget.SearchToolbar

import kotlinx.android.synthetic.main.activity_search.*

import javax.inject.Inject

class SearchActivity : BaseActivity(), SearchActivityContract.View, PagingAdapter.PagingListener {
    override fun showLoadingState(show: Boolean) {

    }

    @Inject
    lateinit var presenter: SearchActivityPresenterImpl

    @Inject
    lateinit var adapter: SearchAdapter

    /**
     * The current search term, reused for every page request until a new search replaces it.
     */
    var keyword: String? = null

    /**
     * mSearchRV is handed to the module, whose adapter provider attaches the layout manager and
     * adapter, so the view must already exist here.
     */
    override fun setupDagger() {
        DaggerSearchActivityComponent
            .builder()
            .appComponent(getAppComponent(this))
            .searchActivityModule(SearchActivityModule(this, mSearchRV))
            .build().inject(this)

    }

    companion object {
        fun start(mContext: Context) {
            mContext.pushActivity(Intent(mContext, SearchActivity::class.java))
        }
    }

    override fun setupView() {
        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
        mRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A blank field skips the reload, so a pull-to-refresh with no text sends no
                // request.
                if (mSearchTB.field().isNullOrBlank().not()) {
                    keyword = mSearchTB.field()
                    // refresh() has to run before onEndOfList(), so that the list is cleared and
                    // the presenter reset before the first page is asked for; otherwise results
                    // would be appended to the old ones.
                    refresh()
                    onEndOfList()
                }
            }
        })

        mLoaderRL.setTheme(R.color.colorYellow)
        // Nothing has been searched yet when the screen opens, so the loader does not begin in its
        // loading state.
        mLoaderRL.shouldStartWithLoading = false
        mSearchTB.onSearch(keyboardManager, object : SearchToolbar.SearchListener {
            override fun onKeywordSearch(key: String) {
                keyword = key
                refresh()
                onEndOfList()
            }

            override fun clearList() {
                adapter.clear()
            }

        }, true)
    }

    override fun setupLabel() {

    }

    /**
     * Each page is appended to the adapter, and the empty state and refresh spinner are cleared.
     */
    override fun showSearchResult(searchList: List<SearchHolder>) {
        mLoaderRL.showEmpty(false)
        mRefreshLayout.isRefreshing = false
        adapter.addAll(searchList)
    }

    /**
     * Removes the adapter's loading indicator once the presenter finds no further pages.
     */
    override fun noMoreDataOnPage() {
        adapter.dismissLoading()
    }

    override fun emptyResult() {
        mLoaderRL.showEmpty(true)
        mRefreshLayout.isRefreshing = false
    }

    // A failed search stops the spinner; the empty state shows when nothing was listed.
    override fun onResponseError() {
        mRefreshLayout.isRefreshing = false
        if (adapter.itemCount == 0) mLoaderRL.showEmpty(true)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_search
    }

    /**
     * Called by the adapter as a PagingListener and directly after a new search, and both paths
     * use the stored keyword.
     */
    override fun onEndOfList() {
        presenter.searchProduct(keyword)
    }

    /**
     * Empties the list and restores the presenter's default paging state so that the next request
     * starts again.
     */
    fun refresh() {
        adapter.clear()
        presenter.restoreDefault()
    }


}
