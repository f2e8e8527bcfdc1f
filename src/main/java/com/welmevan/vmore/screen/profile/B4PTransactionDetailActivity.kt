/*
 * Shows B4P transaction history in two tabs, shopping and travel, above shared Processing and Paid
 * totals. Dagger injection builds both list fragments, the pager adapter and the presenter. The
 * presenter's responses come back through showTravelList or showShoppingList, which refresh the
 * totals and hand the matching list and disclaimer to the corresponding fragment.
 */
package com.welmevan.vmore.screen.profile

import android.content.Context
import android.content.Intent

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.B4PHistoryResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.utils.pushActivity

import javax.inject.Inject
import javax.inject.Named

import kotlinx.android.synthetic.main.activity_b4p_transaction_detail.*

class B4PTransactionDetailActivity : BaseActivity(), B4PTransactionDetailActivityContract.View {
    @Inject
    lateinit var pagerAdapter: ViewPagerAdapter

    @Inject
    lateinit var presenter: B4PTransactionDetailActivityContract.Presenter

    @Inject
    @field:Named("named_transaction_shopping_fragment")
    lateinit var shoppingFragment: B4PTransactionListFragment

    @Inject
    @field:Named("named_transaction_travel_fragment")
    lateinit var travelFragment: B4PTransactionListFragment

    override fun provideLayoutId(): Int = R.layout.activity_b4p_transaction_detail
    // Passes this activity's tab layout and view pager into the module, whose adapter provider
    // attaches the pager adapter to them during injection, so the tabs are wired once inject
    // returns.
    override fun setupDagger() {
        DaggerB4PTransactionDetailComponent.builder()
            .appComponent(getAppComponent())
            .b4PTransactionDetailActivityModule(
            B4PTransactionDetailActivityModule(this,mTabLayout,mViewPager)
            ).build().inject(this)
    }

    override fun setupLabel() {
        mTitletTB.title(LabelManager.getLabel("b4p_transaction_details"))
        mProcessingLabel.text=LabelManager.getLabel("Processing")
        mPaidLabel.text=LabelManager.getLabel("Paid")
    }

    override fun setupView() {
        mTitletTB.disableSearch()
    }

    // Travel and shopping responses both overwrite the same Processing and Paid fields, so the
    // totals show whichever response arrived last.
    override fun showTravelList(b4PHistoryResponse: B4PHistoryResponse?) {
        mProcessingTV.text=ProductManager.getDisplayPrice(LabelManager.getLabel("usd"),b4PHistoryResponse?.data?.processing)
        mPaidTV.text=ProductManager.getDisplayPrice(LabelManager.getLabel("usd"),b4PHistoryResponse?.data?.paid)
        travelFragment.showList(b4PHistoryResponse?.data?.travelList, b4PHistoryResponse?.data?.disclaimer)
    }

    override fun showShoppingList(b4PHistoryResponse: B4PHistoryResponse?) {
        mProcessingTV.text=ProductManager.getDisplayPrice(LabelManager.getLabel("usd"),b4PHistoryResponse?.data?.processing)
        mPaidTV.text=ProductManager.getDisplayPrice(LabelManager.getLabel("usd"),b4PHistoryResponse?.data?.paid)
        shoppingFragment.showList(b4PHistoryResponse?.data?.shoppingList, b4PHistoryResponse?.data?.disclaimer)
    }

    companion object{
        /**
         * A null context makes this a no-op; otherwise the intent is launched through pushActivity
         * with the context as the starting point.
         */
        fun start(context: Context?){
            context?.run {
                Intent(context,B4PTransactionDetailActivity::class.java).let {
                    pushActivity(this,it)
                }
            }
        }
    }

}
