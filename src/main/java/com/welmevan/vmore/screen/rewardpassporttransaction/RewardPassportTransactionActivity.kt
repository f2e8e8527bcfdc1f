/*
 * Shows a paged, pull-to-refresh history of wallet transactions, narrowed by a FilterItem that
 * starts from the wallet type passed to start() and can be replaced by the filter screen. Dagger
 * supplies the adapter, presenter and initial filter, and setupView requests the first page. The
 * presenter reports back through the contract callbacks, which append rows or show the empty,
 * error or end-of-data states. Both a pull-to-refresh and a returned filter run refreshList, which
 * resets the presenter, clears the rows and requests again with the current filterItem.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.adapter.RewardPassportTransactionAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.WalletHistoryResponse
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.RewardPassportTransactionHolder

import kotlinx.android.synthetic.main.activity_reward_passport_transaction.*

import javax.inject.Inject

class RewardPassportTransactionActivity : BaseActivity(), PagingAdapter.PagingListener,RewardPassportTransactionActivityContract.View {

    @Inject
    lateinit var adapter: RewardPassportTransactionAdapter
    @Inject
    lateinit var presenter: RewardPassportTransactionActivityPresenterImpl
    @Inject
    lateinit var filterItem : RewardPassportFilterActivity.FilterItem

    override fun setupDagger() {
        DaggerRewardPassportTransactionActivityComponent
            .builder()
            .appComponent(getAppComponent())
            .rewardPassportTransactionActivityModule(RewardPassportTransactionActivityModule(this,mTransactionRV))
            .build()
            .inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_reward_passport_transaction
    }

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("my_passport_history"))
    }

    override fun setupView() {
        mTitleTB.disableSearch()
        mTitleTB.filter(R.mipmap.icon_reward_passport_filter,View.OnClickListener {
            // The current filterItem is passed along, and the result comes back through
            // onActivityResult under REQUEST_CODE_FILTER_RESULT.
            RewardPassportFilterActivity.start(this@RewardPassportTransactionActivity,REQUEST_CODE_FILTER_RESULT, filterItem, RewardPassportFilterActivity.Type.REWARD_PASSPORT)
        })

        mLoaderRL.setTheme(R.color.colorYellow)
        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
        mRefreshLayout.setOnRefreshListener {
            refreshList()
        }

        // Loads the first page using the injected filter.
        onEndOfList()
    }

    override fun onGetWalletHistorySuccess(statementList: List<RewardPassportTransactionHolder>) {
        mLoaderRL.showLoading(false)
        mLoaderRL.showEmpty(false)

        mRefreshLayout.isRefreshing = false
        // Rows are appended rather than replaced, and refreshList clears the adapter before
        // starting over.
        adapter.addAll(statementList)
    }

    override fun onGetWalletHistoryError(walletHistoryResponse : WalletHistoryResponse?) {
        mLoaderRL.showLoading(false)
        mRefreshLayout.isRefreshing = false

        SingleButtonDialog(this).generalErrorDialog(walletHistoryResponse?.message)
            .show()
    }

    override fun emptyData() {
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showEmpty(true)
    }

    override fun noMoreData() {
        adapter.dismissLoading()
    }

    override fun onEndOfList() {
        // A null categoryType sends a null type id to the presenter.
        presenter.getWalletHistory(filterItem.categoryType?.id,filterItem.dateFrom,filterItem.dateTo)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FILTER_RESULT && resultCode == Activity.RESULT_OK) {
            // Overwrites the injected filter, so later pages and refreshes use the new selection,
            // while a cancelled result keeps the old one.
            filterItem = data?.extras?.get("filter_result") as RewardPassportFilterActivity.FilterItem
            refreshList()
        }
    }

    private fun refreshList() {
        // The rows are cleared before the new request so that fresh results are not appended after
        // stale ones.
        presenter.restoreDefault()
        adapter.clear()
        onEndOfList()
    }

    companion object {
        const val EXTRA_WALLET_TYPE = "extra_wallet_type"
        const val REQUEST_CODE_FILTER_RESULT = 101
        fun start(context: Context?,walletType: String?) {
            // Returns without launching when context is null, and the module reads the wallet type
            // back to preselect the category.
            val intent = Intent(context ?: return,RewardPassportTransactionActivity::class.java).apply {
                putExtra(EXTRA_WALLET_TYPE,walletType)
            }
            context?.pushActivity(intent)
        }
    }
}
