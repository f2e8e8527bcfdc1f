/*
 * Shows one tab of purchase history as a paged, pull-to-refresh list. The presenter loads pages
 * and answers through the View callbacks, which stop the spinner, toggle the loading and empty
 * states and append rows to the injected adapter. Pages are requested on setup, when the adapter
 * reaches the end of the list and after every refresh. Item actions open the review or collect
 * screens, and a successful return from either triggers a refresh.
 */
package com.welmevan.vmore.screen.profile

import android.app.Activity
import android.content.Intent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.HistoryItemAdapter
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.TransactionStatusType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.model.response.PurchaseHistoryResponse
import com.welmevan.vmore.screen.cart.CollectActivity
import com.welmevan.vmore.screen.review.SubmitReviewActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.HistoryHolder
import com.welmevan.vmore.widget.LoaderRelativeLayout
import com.welmevan.vmore.widget.PurchaseHistoryItem
import kotlinx.android.synthetic.main.fragment_history_sub.*
import javax.inject.Inject

class HistorySubFragment: BaseFragment(),
        SwipeRefreshLayout.OnRefreshListener,
        HistorySubFragmentContract.View,
        PagingAdapter.PagingListener,
        PurchaseHistoryItem.PurchaseHistoryItemInterface {

    /**
     * The order status this tab shows. Its name is the status filter sent with each request, and
     * it decides whether the adapter is built in completed mode.
     */
    var type: ProfileResponse.Data.OrderStatus? = null
    /**
     * The host fragment whose type, sortFiled and sort are read at every request, so changing them
     * takes effect on the next page or refresh.
     */
    var historyMainFragment: HistoryMainFragment? = null

    @Inject
    @JvmField
    var presenter: HistorySubFragmentPresenterImpl? = null
    @Inject
    @JvmField
    var historyItemAdapter : HistoryItemAdapter? = null

    companion object {

        /**
         * Distinct request codes let onActivityResult tell a finished review from a finished
         * collect submission.
         */
        var REQUEST_CODE_SUBMIT_REVIEW = 1009
            private set
        var REQUEST_CODE_SUBMIT_NAME = 1010
            private set

        fun newInstance(type: ProfileResponse.Data.OrderStatus,
                        historyMainFragment: HistoryMainFragment): HistorySubFragment {

            return HistorySubFragment().apply {
                this.type = type
                this.historyMainFragment = historyMainFragment

                setTabInfo(TabInfo(LabelManager.getLabel(type.value), 0, 0, 0, 0))
            }
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_history_sub
    }

    override fun setupLabel() {

    }

    override fun setupDagger() {
        DaggerHistorySubFragmentComponent.builder()
                .appComponent(context?.getAppComponent())
                .historySubFragmentModule(HistorySubFragmentModule(this, mRV, type?.name ==
                        TransactionStatusType.CATEGORY_COMPLETED.value))
                .build()
                .inject(this)
    }

    override fun setupView() {
        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
        mRefreshLayout.setOnRefreshListener(this)
        mLoaderRL.setTheme(R.color.colorYellow)
        // Requests the first page as soon as the view is set up.
        onEndOfList()
    }

    override fun onRefresh() {
        // The presenter state is reset and the list emptied before fetching, so the reloaded rows
        // are not added after the stale ones.
        presenter?.restoreDefault()
        historyItemAdapter?.clear()
        onEndOfList()
    }

    override fun getPurchaseHistorySuccess(list: List<HistoryHolder>?) {
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showLoading(false)
        mLoaderRL.showEmpty(false)
        historyItemAdapter?.addAll(list)
    }

    /**
     * Errors stop the spinners but leave the empty view and any rows already shown as they were.
     */
    override fun onResponseError(msg: String?) {
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showLoading(false)
        SingleButtonDialog(context).generalErrorDialog(msg).show()
    }

    override fun emptyData() {
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showEmpty(true)
    }

    override fun noMoreData() {
        // Only the adapter's loading row is removed; rows already shown stay.
        historyItemAdapter?.dismissLoading()
    }

    override fun onEndOfList() {
        // prdType comes from the host's type and status comes from this tab, so tabs under the
        // same host differ only in status.
        presenter?.getPurchaseHistory(historyMainFragment?.type?.name,
            type?.name, historyMainFragment?.sortFiled, historyMainFragment?.sort)
    }

    override fun onSubmitReview(product: PurchaseHistoryResponse.Data.List.ProductList?) {
        SubmitReviewActivity.start(this, product, REQUEST_CODE_SUBMIT_REVIEW)
    }

    override fun onSubmitName(product: PurchaseHistoryResponse.Data.List.ProductList?, pickupAddress: String?) {
        CollectActivity.start(this, product, pickupAddress, product?.pickupName, REQUEST_CODE_SUBMIT_NAME)
    }

    override fun onDownloadBook(product: PurchaseHistoryResponse.Data.List.ProductList?) {
        presenter?.updateDownloadStatus(product)
    }

    /**
     * If the context is not a BaseActivity, the link is not opened, but the list still reloads to
     * show the updated download status.
     */
    override fun onUpdateDownloadStatusSuccess(downloadLink: String?) {
        (context as? BaseActivity)?.launchUrl(downloadLink, context)
        onRefresh()
    }

    override fun onUpdateDownloadStatusError(msg: String?) {
        SingleButtonDialog(context).generalErrorDialog(msg).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a cancelled result, leaves the list untouched.
        if (requestCode == REQUEST_CODE_SUBMIT_REVIEW && resultCode == Activity.RESULT_OK) {
            onRefresh()
        } else if (requestCode == REQUEST_CODE_SUBMIT_NAME && resultCode == Activity.RESULT_OK) {
            onRefresh()
        }
    }
}
