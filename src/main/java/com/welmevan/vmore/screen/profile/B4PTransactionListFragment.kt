/*
 * Shows one B4P transaction history list inside a filterable, pull-to-refresh recycler view,
 * chosen by a B4PType given at creation. Selecting a filter or pulling to refresh calls
 * requestList, which sends the selected category and sort ids to the host activity's presenter.
 * The presenter picks the shopping or travel request from the type. Results come back through
 * showList, which clears the loading indicators and fills the adapter. setupView must run before
 * showList, because the adapter does not exist until then.
 */
package com.welmevan.vmore.screen.profile

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.B4PHistoryAdapter
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.B4PType
import com.welmevan.vmore.model.response.B4PHistoryResponse
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.BaseFilterRecyclerView
import kotlinx.android.synthetic.main.fragment_b4p_transaction_list.*

class B4PTransactionListFragment : BaseFragment(), BaseFilterRecyclerView.FilterListener {

    // Chooses both the tab label and the presenter request; while it is null, requestList sends
    // nothing.
    var type: B4PType? = null

    companion object {
        fun newInstance(type: B4PType?): B4PTransactionListFragment {
            val fragment = B4PTransactionListFragment()
            fragment.type = type
            // Only SHOPPING and TRAVEL get tab info; any other type, including null, leaves the
            // tab info unset.
            when (type) {
                B4PType.SHOPPING -> fragment.setTabInfo(BaseFragment.TabInfo(LabelManager.getLabel("b4p_shopping"), 0, 0, 0, 0))
                B4PType.TRAVEL -> fragment.setTabInfo(BaseFragment.TabInfo(LabelManager.getLabel("b4p_travel"), 0, 0, 0, 0))
                else -> {

                }
            }
            return fragment
        }
    }

    var b4PHistoryAdapter : B4PHistoryAdapter? = null

    override fun provideLayoutId(): Int {
        return R.layout.fragment_b4p_transaction_list
    }

    override fun setupDagger() {
    }

    override fun setupLabel() {
    }

    override fun setupView() {
        // Built here rather than at construction, so it is null until setupView runs and
        // showList's safe calls do nothing before that.
        b4PHistoryAdapter = B4PHistoryAdapter(context)
        mFilterRV.setSelectedBackground(R.drawable.background_button_blue_radius_6)
        mFilterRV.mLoaderRL?.setTheme(R.color.colorBlue)
        mFilterRV.mRefreshLayout?.setColorSchemeColors(resources.getColor(R.color.colorBlue))
        mFilterRV.setFilterListener(this)
        mFilterRV.recyclerView?.layoutManager = LinearLayoutManager(context)
        mFilterRV.recyclerView?.adapter = b4PHistoryAdapter
        // Selects the first category by default; an empty or null category list passes null.
        mFilterRV.onDefaultCategorySelection(mFilterRV.categoryList?.firstOrNull())
        mFilterRV.mRefreshLayout?.setOnRefreshListener { requestList() }
    }

    // Resets both the full-screen loader and the pull-to-refresh spinner, because a request can
    // start from either path.
    fun showList(b4pHistoryList: List<B4PHistoryResponse.Data.B4PHistoryItem>?, disclaimer: String?) {
        mFilterRV.mLoaderRL?.showLoading(false)
        mFilterRV.mRefreshLayout?.isRefreshing = false
        // A null list counts as empty, so the empty state also shows when no data came back.
        mFilterRV.mLoaderRL?.showEmpty(b4pHistoryList.isNullOrEmpty())
        b4PHistoryAdapter?.disclaimer = disclaimer
        b4PHistoryAdapter?.setList(b4pHistoryList)
        mDisclaimerTV.text = LabelManager.getLabel(disclaimer)
        // The panel follows the adapter's list, not the argument, so a null adapter reads as size
        // 0 and hides it; three items would show it.
        mDisclaimerPanel.visibility = if((b4PHistoryAdapter?.list?.size ?: 0) <= 0) View.GONE else View.VISIBLE
    }

    override fun getCategoryList(): MutableList<CategoryResponse.Data.Category>? {
        return mFilterRV.categoryList
    }

    // Shows the loader first; the refresh path skips this because the refresh layout shows its own
    // spinner.
    override fun onFilterItemSelected() {
        mFilterRV.mLoaderRL?.showLoading(true)
        requestList()
    }

    private fun requestList(){
        when(type){
            // Casting the context assumes the fragment is hosted by B4PTransactionDetailActivity;
            // any other host throws ClassCastException.
            B4PType.SHOPPING -> (context as B4PTransactionDetailActivity).presenter.getB4PShoppingList(mFilterRV.getSelectedCategoryId(), mFilterRV.getSelectedSortId())
            B4PType.TRAVEL -> (context as B4PTransactionDetailActivity).presenter.getB4PTravelList(mFilterRV.getSelectedCategoryId(), mFilterRV.getSelectedSortId())
        }

    }
}
