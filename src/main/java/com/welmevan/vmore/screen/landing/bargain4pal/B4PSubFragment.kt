/*
 * Shows one category's bargain items in a three-column grid that loads more as the user scrolls.
 * setupView wires the adapter and pull-to-refresh and sets needRefresh, so the next onResume runs
 * onRefresh. onRefresh resets the injected presenter, clears the adapter and requests a listing.
 * The adapter's end-of-list callback asks the presenter for the next page. The presenter answers
 * through showList, emptyData or noMoreData.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.B4PItemResponse
import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.viewholder.BargainItemViewHolder
import com.welmevan.vmore.viewholder.holder.B4PListingHolder
import com.welmevan.vmore.viewholder.holder.B4PListingLoading
import kotlinx.android.synthetic.main.activity_b4p_see_more.*
import javax.inject.Inject

class B4PSubFragment : BaseFragment(),
        B4PSubFragmentContract.View,
        BargainItemViewHolder.ItemListener,
        SwipeRefreshLayout.OnRefreshListener,
        PagingAdapter.PagingListener{


    @Inject lateinit var presenter: B4PSubFragmentPresenterImpl
    @Inject lateinit var shoppingTravelPagingAdapter: BargainShoppingTravelItemPagingAdapter

    var parentTabFragment : BaseFragment ?= null
    var categoryCode : String? = null
    var needRefresh = false

    companion object {
        /**
         * The tab gets only the title; categoryCode is kept and passed to every listing request.
         */
        fun newInstance(parentTabFragment : BaseFragment?, title : String?, categoryCode : String?, icon : String?): B4PSubFragment {
            val fragment = B4PSubFragment()

            fragment.parentTabFragment = parentTabFragment
            fragment.tabInfo = TabInfo(
                    title, 0, 0, 0, 0
            )

            fragment.categoryCode = categoryCode
            fragment.icon = icon

            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Load the list on the first resume after setupView, or when a refresh was requested
        if (needRefresh) {
            onRefresh()
            // Cleared after the refresh so that later resumes keep the loaded list rather than
            // reload it.
            needRefresh = false
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_b4p_see_more
    }

    override fun setupDagger() {
        // Builds the scoped component from the fragment and mRV from its layout, then injects the
        // presenter and adapter; both lateinit fields stay unset until this runs.
        DaggerB4PSubFragmentComponent.builder()
                .appComponent(context?.getAppComponent())
                .b4PSubFragmentModule(B4PSubFragmentModule(this, mRV))
                .build().inject(this)
    }

    override fun setupView() {
        setupAdapter()
        mTitleTB.visibility = View.GONE
        mLoaderRL.setTheme(R.color.colorYellow)
        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
        mRefreshLayout.setOnRefreshListener(this)
        needRefresh = true
    }

    override fun setupLabel() {

    }

    /**
     * Hides the refresh spinner, loader and empty state, then appends the page to the adapter
     * rather than replacing earlier pages.
     */
    override fun showList(productList: List<B4PListingHolder>) {
        mRefreshLayout?.isRefreshing = false
        mLoaderRL?.showLoading(false)
        mLoaderRL?.showEmpty(false)
        shoppingTravelPagingAdapter.addAll(productList)

    }

    override fun emptyData() {
        mRefreshLayout?.isRefreshing = false
        mLoaderRL?.showEmpty(true)
    }

    /**
     * Removes the adapter's loading row once the presenter reports that no further page exists.
     */
    override fun noMoreData() {
        shoppingTravelPagingAdapter.dismissLoading()
    }

    override fun firstLaunchEvent() {
    }

    fun setupAdapter() {
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            // A bargain item takes one of the three columns, while the loading row takes all three
            // so it sits alone on its row; any other item gets -1.
            override fun getSpanSize(position: Int): Int {
                val item = shoppingTravelPagingAdapter.getItem(position)
                return when (item) {
                    is B4PListingResponse.Data.Bargain -> 1
                    is B4PListingLoading -> 3
                    else -> -1
                }
            }

        }
        mRV.layoutManager = layoutManager
        mRV.adapter = shoppingTravelPagingAdapter
    }

    override fun onRefresh() {
        // The presenter is restored to its defaults and the adapter is emptied before the load, so
        // the reloaded items do not stack on top of the old ones.
        presenter.restoreDefault()
        shoppingTravelPagingAdapter.clear()
        presenter.getB4PListing(categoryCode)
    }

    override fun onEndOfList() {
        presenter.getB4PListing(categoryCode)
    }

    /**
     * Opens the shop-now screen for the tapped bargain only when the hosting context is a
     * BaseActivity; otherwise the tap does nothing.
     */
    override fun onItemClick(affiliate: B4PListingResponse.Data.Bargain?) {
        (context as? BaseActivity)?.launchB4PShopNowActivity(context, null, null, null, affiliate)
    }

    override fun onItemClick(affiliate: SpecialOfferListingResponse.Data.ProductB4PSpecialOffers?) {

    }

    override fun onItemClick(affiliate: B4PItemResponse.Data.AffiliateCategoryShop.Affiliate?) {

    }

}
