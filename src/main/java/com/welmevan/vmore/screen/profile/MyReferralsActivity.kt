/*
 * Shows the user's referral totals and a paged list of their referrals, with a filter screen that
 * narrows the list. Dagger supplies the presenter, adapter and filter item, so setupDagger must
 * run before setupView, which asks for the first page. The presenter answers through the contract
 * callbacks. Later pages are requested through onEndOfList, and refreshList resets the presenter
 * and clears the adapter before asking again. Every request reads the shared filterItem.
 */
package com.welmevan.vmore.screen.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.MyReferralsAdapter
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.ReferralListResponse
import com.welmevan.vmore.screen.rewardpassporttransaction.RewardPassportFilterActivity
import com.welmevan.vmore.utils.FlavorManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.viewholder.holder.MyReferralsHolder

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_my_referrals.*

import qiu.niorgai.StatusBarCompat

class MyReferralsActivity : BaseActivity(),
    MyReferralsActivityContract.View, PagingAdapter.PagingListener {

    @Inject
    lateinit var presenter: MyReferralsActivityPresenterImpl

    @Inject
    lateinit var adapter: MyReferralsAdapter

    @Inject
    lateinit var filterItem: RewardPassportFilterActivity.FilterItem

    override fun provideLayoutId(): Int {
        return R.layout.activity_my_referrals
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise results coming back from the
         * filter screen.
         */
        const val REQUEST_CODE_FILTER_RESULT = 101

        fun start(context: Context?) {
            // The elvis return exits when context is null, so no intent is built and nothing is
            // pushed.
            val intent = Intent(context ?: return, MyReferralsActivity::class.java)
            context?.pushActivity(intent)
        }
    }

    override fun setupDagger() {
        // The RecyclerView is handed to the module so the adapter provider can attach itself,
        // which means mRV must already be inflated when this runs.
        DaggerMyReferralsActivityComponent
            .builder()
            .appComponent(getAppComponent(this))
            .myReferralsActivityModule(MyReferralsActivityModule(this, mRV))
            .build()
            .inject(this)
    }

    override fun setupView() {
        StatusBarCompat.cancelLightStatusBar(this)
        mToolbar.disableSearch()
        mToolbar.setTheme(android.R.color.transparent, R.color.colorWhiteText)
        mToolbar.filter(R.mipmap.icon_my_referrals_filter, View.OnClickListener {
            // Opens the filter screen with the current filterItem, so it shows the active choices
            // and returns its result under REQUEST_CODE_FILTER_RESULT.
            RewardPassportFilterActivity.start(this, REQUEST_CODE_FILTER_RESULT, filterItem, RewardPassportFilterActivity.Type.MY_REFERRAL)
        })
        mLoaderRL.setTheme(R.color.colorYellow)
        mRefreshLayout.setOnRefreshListener { refreshList() }
        // Loads the first page using the default filter provided by the module.
        onEndOfList()

        // Stretch the toolbar background so it also covers the status bar
        mToolbar.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params = mToolbarBackground.layoutParams
                // Background height is the toolbar height plus the status bar height, for example
                // 56 + 24 = 80 px.
                params.height = mToolbar.height + mToolbar.statusBarHeight()
                // The listener removes itself, so the resize happens only after the first layout
                // pass.
                mToolbar.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun setupLabel() {
        mToolbar.title(LabelManager.getLabel("my_referrals"))
        mTotalReferrals.text = LabelManager.getLabel("total_referrals")
        mFree.text = LabelManager.getLabel("free")
        mPrivilege.text = LabelManager.getLabel("subscribers")
        // For this flavour the subscriber count and its divider are hidden, leaving only the total
        // and free counts.
        if (FlavorManager.isVMoreTW()) {
            mDivider.visibility = View.GONE
            mPrivilegePanel.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_FILTER_RESULT) {
            if (resultCode == Activity.RESULT_OK) {
                // Replaces the shared filter, so this refresh and every later page request use the
                // new criteria.
                filterItem = data?.extras?.get("filter_result") as RewardPassportFilterActivity.FilterItem
                refreshList()
            }
        }
    }

    override fun getReferralDetails(response: ReferralListResponse?) {
        mLoaderRL.showLoading(false)
        mLoaderRL.showEmpty(false)
        mRefreshLayout.isRefreshing = false

        // Null anywhere in the response chain gives null text, which leaves the field blank.
        mTotalReferralsPoints.text = response?.data?.network?.total?.toString()
        mFreePoints.text = response?.data?.network?.freeUser?.toString()
        mPrivilegePoints.text = response?.data?.network?.membership?.toString()
    }

    override fun getReferralListSuccess(memberType: String?, list: MutableList<MyReferralsHolder>) {
        // Rows are appended, never replaced, which is why refreshList clears the adapter first.
        adapter.addAll(list)
    }

    override fun getReferralListError(msg: String?) {
        mLoaderRL.showLoading(false)
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showEmpty(false)
        // Clears the loading and empty states before showing the server message in a dialog.
        SingleButtonDialog(this).generalErrorDialog(msg)
    }

    override fun onEndOfList() {
        presenter.getReferralList(filterItem.categoryType?.id,
                                        filterItem.dateFrom,
                                        filterItem.dateTo,
                                        filterItem.sortBy?.sortField,
                                        filterItem.sortBy?.sort)
    }

    override fun noMoreData() {
        // Called when the presenter reports that no further pages exist.
        adapter.dismissLoading()
    }

    override fun emptyData() {
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showEmpty(true)
    }

    private fun refreshList() {
        mLoaderRL.showLoading(true)
        // The presenter is reset and the old rows are cleared before the request, so new results
        // are not appended after stale ones.
        presenter.restoreDefault()
        adapter.clear()
        onEndOfList()
    }
}
