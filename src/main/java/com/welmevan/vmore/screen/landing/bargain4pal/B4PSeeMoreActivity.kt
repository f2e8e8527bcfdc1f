/*
 * Shows a paged three-column grid of special offers with pull-to-refresh, driven by a presenter
 * that loads pages and answers through the View contract. setupView configures the grid and starts
 * the first load through onRefresh. Reaching the end of the list fetches more with the same
 * category code, and the presenter replies with showList, emptyData or noMoreData, which stop the
 * spinners and update the adapter. Tapping an item opens the shop-now screen for that affiliate.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.BargainShoppingTravelItemAdapter
import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.B4PItemResponse
import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.viewholder.BargainItemViewHolder
import com.welmevan.vmore.viewholder.holder.B4PListingHolder
import com.welmevan.vmore.viewholder.holder.B4PListingLoading
import kotlinx.android.synthetic.main.activity_b4p_see_more.*
import javax.inject.Inject

open class B4PSeeMoreActivity : BaseActivity(), BargainItemViewHolder.ItemListener, B4PSeeMoreActivityContract.View,
    SwipeRefreshLayout.OnRefreshListener, PagingAdapter.PagingListener {
    override fun setupDagger() {
        // The module receives mRV, so the recycler view must already exist when injection runs.
        DaggerB4PSeeMoreActivityComponent
            .builder()
            .appComponent(getAppComponent())
            .b4PSeeMoreActivityModule(B4PSeeMoreActivityModule(this, mRV)).build()
            .inject(this)
    }

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("special_offers"))
    }

    override fun setupView() {
        setupAdapter()

        // Dp values are converted to pixels: 4 left and right, 12 top, 8 bottom.
        mRV.setPadding(
            4f.toPx(this),
            12f.toPx(this),
            4f.toPx(this),
            8f.toPx(this)
        )

        mTitleTB.disableSearch()
        mTitleTB.setTheme(background = R.drawable.background_button_window, titleColor = R.color.colorBlackText)
        mLoaderRL.setTheme(R.color.colorBlue)
        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorBlue))
        mRefreshLayout.setOnRefreshListener(this)

        onRefresh()
    }

    override fun onRefresh() {
        // The presenter is reset, the shown items are cleared, and only then is a new request
        // made, so fresh results are added to an empty list.
        presenter.restoreDefault()
        shoppingTravelPagingAdapter.clear()
        presenter.getSpecialOfferListing("SCO")
    }

    fun setupAdapter() {
        // With three columns, each offer takes one cell, giving three per row, while the loading
        // row spans the full width.
        mRV.layoutManager = (GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (shoppingTravelPagingAdapter.getItem(position)) {
                        is SpecialOfferListingResponse.Data.ProductB4PSpecialOffers -> 1
                        is B4PListingLoading -> 3
                        else -> -1
                    }
                }
            }
        })
        mRV.adapter = shoppingTravelPagingAdapter
    }

    override fun noMoreData() {
        shoppingTravelPagingAdapter.dismissLoading()
    }

    override fun showList(productList: List<B4PListingHolder>) {
        // Both the swipe spinner and the loader overlay are hidden before items are appended, so a
        // refresh and a later page end the same way.
        mRefreshLayout?.isRefreshing = false
        mLoaderRL?.showLoading(false)
        mLoaderRL?.showEmpty(false)
        shoppingTravelPagingAdapter.addAll(productList)
    }

    override fun emptyData() {
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showEmpty(true)
    }

    override fun onEndOfList() {
        presenter.getSpecialOfferListing("SCO")
    }

    @Inject
    lateinit var presenter: B4PSeeMoreActivityPresenterImpl

    @Inject
    lateinit var adapter: BargainShoppingTravelItemAdapter

    @Inject
    lateinit var shoppingTravelPagingAdapter: BargainShoppingTravelItemPagingAdapter

    /**
     * Here the affiliate goes into the first argument slot; for special offers it goes into the
     * third. The other slots stay null.
     */
    override fun onItemClick(affiliate : B4PItemResponse.Data.AffiliateCategoryShop.Affiliate?) {
        launchB4PShopNowActivity(this, affiliate, null, null, null)
    }

    override fun onItemClick(affiliate: SpecialOfferListingResponse.Data.ProductB4PSpecialOffers?) {
        launchB4PShopNowActivity(this, null, null, affiliate, null)
    }

    override fun onItemClick(affiliate: B4PListingResponse.Data.Bargain?) {

    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_b4p_see_more
    }

    companion object {

        /**
         * A null context does nothing; it returns before any intent is built.
         */
        fun start(mContext: Context?) {
            val intent = Intent(mContext ?: return, B4PSeeMoreActivity::class.java)
            mContext?.pushActivity(intent)
        }
    }
}
