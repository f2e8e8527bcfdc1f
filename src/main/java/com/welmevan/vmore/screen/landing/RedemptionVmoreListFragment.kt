/*
 * Shows a paged, filterable product list for one ProductListingType inside a FilterRecyclerView,
 * and opens a product detail screen when an item is tapped. setupDagger builds the component,
 * which injects the presenter and an adapter already attached to the recycler view. The presenter
 * then reports back through the contract's View callbacks such as showList, emptyData and
 * noMoreData. Pull-to-refresh and filter changes both go through onRefresh, which clears the
 * adapter, resets the presenter and then asks for data.
 */
package com.welmevan.vmore.screen.landing

import com.daimajia.androidanimations.library.Techniques
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.adapter.RedemptionVmoreProductAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.ProductListingType
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.DealShareLinkResponse
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.screen.product.ProductDetailNewVoucherActivity
import com.welmevan.vmore.screen.product.ProductDetailRetailActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.TransitionManager
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct
import com.welmevan.vmore.widget.BaseFilterRecyclerView

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_filter_recyclerview.view.*

open class RedemptionVmoreListFragment : BaseFragment(), RedemptionVmoreListFragmentContract.View, PagingAdapter.PagingListener,
    BaseFilterRecyclerView.FilterListener, RedemptionVmoreProductAdapter.ProductListener, BaseFilterRecyclerView.ScrollListener {

    companion object {

        /**
         * Both values are set on the new instance before it is used; type must be set before
         * setupDagger runs, because the module hands it to the adapter and getCategoryList
         * switches on it.
         */
        fun newInstance(type: ProductListingType, parentFragment: BaseFragment?): RedemptionVmoreListFragment {
            val redemptionVmoreListFragment = RedemptionVmoreListFragment()
            redemptionVmoreListFragment.type = type
            redemptionVmoreListFragment.parentFragment = parentFragment
            return redemptionVmoreListFragment
        }
    }

    var parentFragment: BaseFragment? = null

    @Inject
    lateinit var redemptionVmoreProductAdapter: RedemptionVmoreProductAdapter

    @Inject
    lateinit var presenter: RedemptionVmoreListFragmentPresenterImpl

    var type: ProductListingType? = null


    // Asks for data only when the adapter is still empty, so returning to a list that already has
    // items does not fetch again; onEndOfList has an empty body in this class, so the call only
    // loads where a subclass overrides it.
    override fun firstLaunchEvent() {
        super.firstLaunchEvent()
        if (redemptionVmoreProductAdapter.list.isEmpty()) onEndOfList()
    }

    override fun provideLayoutId(): Int {
        return R.layout.view_filter_recyclerview
    }

    // Must run after the view exists, because the module is given requireView().mFilterRV and
    // attaches the adapter and layout manager to it while providing the adapter.
    override fun setupDagger() {
        val component =
            DaggerRedemptionVmoreListFragmentComponent.builder().appComponent(context?.getAppComponent())
                .redemptionVmoreListFragmentModule(
                    RedemptionVmoreListFragmentModule(type, this, requireView().mFilterRV)
                )
                .build()
        component.inject(this)
    }


    override fun setupLabel() {
        requireView().mLoaderRL.mEmptyTV?.text = LabelManager.getLabel("coming_soon")
        requireView().mFilterLabel.text = LabelManager.getLabel("filter")
        requireView().mSortByLabel.text = LabelManager.getLabel("sort_by")
    }

    override fun setupView() {

        requireView().mScrollRL.background =
                resources.getDrawable(R.drawable.background_oval_solid_yellow_gradient)


        // The refresh spinner, filter text, loader and selected-filter background all use the
        // yellow theme to match the scroll button's yellow background.
        requireView().mFilterRV.mRefreshLayout?.setColorSchemeColors(resources.getColor(R.color.colorYellow))

        requireView().mFilterRV.theme = R.color.colorYellowText
        requireView().mFilterRV.mLoaderRL?.setTheme(R.color.colorYellow)
        requireView().mFilterRV.setSelectedBackground(R.drawable.background_button_yellow_radius_6)

        requireView().mFilterRV.mRefreshLayout?.setOnRefreshListener {onRefresh()}

        requireView().mFilterRV.setFilterListener(this)
        requireView().mFilterRV.scrollListener = this

        // The floating scroll button smooth-scrolls the list back to its first item.
        requireView().mScrollRL.setOnClickListener {
            requireView().mFilterRV.recyclerView?.smoothScrollToPosition(0)
        }

    }

    // The order matters: items are cleared and the presenter is reset to its defaults before
    // onEndOfList asks for data, so results for the new state are never appended to the old list.
    open fun onRefresh() {
        redemptionVmoreProductAdapter.clear()
        presenter.restoreDefault()
        onEndOfList()
    }

    // Only removes the adapter's loading row; the items already shown stay in place.
    override fun noMoreData() {
        redemptionVmoreProductAdapter.dismissLoading()
    }

    // Stops the refresh spinner and hides the loader and empty views, then appends the page, so
    // each call adds to the end of the current list.
    override fun showList(productList: List<RedemptionVmoreProduct>) {
        requireView().mFilterRV.mRefreshLayout?.isRefreshing = false
        requireView().mFilterRV.mLoaderRL?.showLoading(false)
        requireView().mFilterRV.mLoaderRL?.showEmpty(false)
        redemptionVmoreProductAdapter.addAll(productList)

    }

    override fun setupSortOptionList(sortOption: List<DealListingResponse.Data.Sort>?) {
        //Not Required
    }

    // Only V_RETAIL lists get categories, read from the cached category response; any other type,
    // a null type or an empty cache gives null.
    override fun getCategoryList(): List<CategoryResponse.Data.Category>? {
        return when (type) {
            ProductListingType.V_RETAIL -> {
                CacheManager.categoryResponseData?.vRetailList
            }

            else -> null
        }
    }

    // Shows the full-screen loader first, then reloads from scratch through onRefresh so the new
    // filter applies from the first page.
    override fun onFilterItemSelected() {
        requireView().mFilterRV.mLoaderRL?.showLoading(true)
        onRefresh()
    }


    // Only ProductListingResponse.Data.Product items are handled: B4P_VOUCHER opens the voucher
    // detail with the code and the product itself, RETAIL opens the retail detail with the code
    // only, and any other type or a null item does nothing.
    override fun onProductSelected(redemptionVmoreProduct: RedemptionVmoreProduct?) {
        if (redemptionVmoreProduct is ProductListingResponse.Data.Product){
            if (redemptionVmoreProduct.type == ProductType.B4P_VOUCHER.typeName){
                ProductDetailNewVoucherActivity.start(context, redemptionVmoreProduct.code, redemptionVmoreProduct)
            }else if (redemptionVmoreProduct.type == ProductType.RETAIL.typeName){
                ProductDetailRetailActivity.start(context, redemptionVmoreProduct.code)
            }
        }
    }

    override fun emptyData() {
        requireView().mFilterRV.mRefreshLayout?.isRefreshing = false
        requireView().mFilterRV.mLoaderRL?.showEmpty(true)
    }

    override fun onEndOfList() {

    }

    override fun onExternalDirect(redemptionVmoreProduct: RedemptionVmoreProduct?) {

    }

    // Scrolling up brings the scroll-to-top button back with a zoom-in; scrolling down hides it
    // with a zoom-out.
    override fun onScrollUp() {
        TransitionManager.expandPanel(requireView().mScrollRL, Techniques.ZoomIn)
    }

    override fun onScrollDown() {
        TransitionManager.collapsePanel(requireView().mScrollRL, Techniques.ZoomOut)
    }

    override fun onGetShareLinkSuccess(pid: String?, dealShareLinkResponse: DealShareLinkResponse?) {
        // Not Applicable
    }

    // The context check skips view updates once the fragment is detached; the empty view appears
    // only when the adapter holds no items, so a failure after earlier pages leaves those items
    // visible.
    override fun onResponseError() {
        super.onResponseError()
        if (context != null) {
            requireView().mFilterRV.mRefreshLayout?.isRefreshing = false
            if (redemptionVmoreProductAdapter.itemCount == 0) {
                requireView().mFilterRV.mLoaderRL?.showEmpty(true)
            }
        }
    }

}
