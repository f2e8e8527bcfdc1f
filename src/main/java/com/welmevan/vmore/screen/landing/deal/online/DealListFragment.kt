/*
 * Lists online deals by extending the retail list fragment. It starts the filter at a
 * deal-specific code, opens deal sort and category bottom sheets, and handles taps on deals.
 * Tapping a deal opens its detail screen through the host activity's guest-login check. The
 * external action asks the presenter for a share link, and a successful result is handed to the
 * share helper. Sort options arrive through setupSortOptionList, and filter choices return through
 * applyFilter.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.ProductListingType
import com.welmevan.vmore.extension.shareText
import com.welmevan.vmore.listener.BottomSortFragmentListener
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.DealShareLinkResponse
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.screen.landing.retail.BottomDealSortFragment
import com.welmevan.vmore.screen.landing.retail.RetailListFragment
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct
import com.welmevan.vmore.widget.FilterRecyclerView

open class DealListFragment: RetailListFragment(), BottomSortFragmentListener {

    companion object {
        fun newInstance(type: ProductListingType, parentFragment: BaseFragment?): DealListFragment {
            val fragment = DealListFragment()
            fragment.type = type
            fragment.parentFragment = parentFragment
            // The tab title comes from the online_deals label, and the four zeros are passed to
            // TabInfo unchanged.
            fragment.tabInfo = TabInfo(LabelManager.getLabel("online_deals"), 0, 0, 0, 0)
            return fragment
        }
    }

    override val filterModel: FilterModel = FilterModel("VD_ALL")
    /**
     * One list instance that is cleared and refilled, so the sort sheet always receives the latest
     * options.
     */
    val sortItemList = mutableListOf<DealListingResponse.Data.Sort>()

    override fun setupView() {
        super.setupView()

        // Adds 12 dp of bottom padding, converted to pixels, to the inner list and keeps the
        // container's left, top and end padding. Setting clipToPadding to false lets items scroll
        // into that padding.
        requireView().findViewById<FilterRecyclerView>(R.id.mFilterRV).mRV?.setPadding(requireView().findViewById<FilterRecyclerView>(R.id.mFilterRV).paddingLeft,
                requireView().findViewById<FilterRecyclerView>(R.id.mFilterRV).paddingTop,
                requireView().findViewById<FilterRecyclerView>(R.id.mFilterRV).paddingEnd,
                12f.toPx(context)
        )
        requireView().findViewById<FilterRecyclerView>(R.id.mFilterRV).mRV?.clipToPadding = false

        requireView().findViewById<RelativeLayout>(R.id.mSortPanel).setOnClickListener {
            // Only the DEAL type opens the sort sheet, passing the stored options and the current
            // sort code. A tap does nothing for any other type.
            when(type) {
                ProductListingType.DEAL -> {
                    BottomDealSortFragment(sortItemList = sortItemList, listener = this, sortType = filterModel.sortOptionCode).show(childFragmentManager, "")
                }
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.mCategoryPanel).setOnClickListener {
            if (context != null) {
                // Options are loaded from the cache when the list is empty, or rebuilt when the
                // first item's children list is empty. A null children list keeps the current
                // options.
                if (optionItemList.size == 0) setupFilterOptionList() else {
                    if (optionItemList[0].childrenList?.isEmpty() == true) {
                        optionItemList.clear()
                        setupFilterOptionList()
                    }
                }
                BottomDealFilterFragment(optionItemList, this).show(childFragmentManager, "")
            }
        }


    }

    override fun applyFilter(category: ProductCategoryResponse.Data?, brand: ProductCategoryResponse.Data?, price: ProductCategoryResponse.Data?) {
        // A null category or null code restores the default category code. The indicator shows
        // only for a non-blank code.
        filterModel.categoryFilterCode = category?.code?: filterModel.categoryDefaultCode
        requireView().findViewById<ImageView>(R.id.mIndicator).visibility = if (category?.code.isNullOrBlank()) View.GONE else View.VISIBLE

        onFilterItemSelected()
    }

    override fun setupFilterOptionList() {
        // Appends without clearing, so callers must clear the list first to avoid duplicates. A
        // null cache adds nothing.
        CacheManager.filterDealCategoryList?.forEach {
            optionItemList.add(it)
        }
    }

    override fun onProductSelected(redemptionVmoreProduct: RedemptionVmoreProduct?) {
        if(redemptionVmoreProduct is DealListingResponse.Data.Deal) {
            val baseActivity = context as? BaseActivity
            // Navigation runs inside the Runnable given to onGuestLogin. If the context is not a
            // BaseActivity, nothing happens.
            baseActivity?.onGuestLogin(context, Runnable {
                DealDetailActivity.start(context, redemptionVmoreProduct)
            })
        }
    }

    override fun onExternalDirect(redemptionVmoreProduct: RedemptionVmoreProduct?) {
        if(redemptionVmoreProduct is DealListingResponse.Data.Deal) {
            presenter.getDealShareLink(redemptionVmoreProduct.id, redemptionVmoreProduct.title)
        }
    }

    override fun setupSortOptionList(sortOption: List<DealListingResponse.Data.Sort>?) {
        // A null list keeps the previous options, while an empty list clears them.
        if (sortOption != null) {
            sortItemList.clear()
            sortItemList.addAll(sortOption)
        }
    }

    override fun onGetShareLinkSuccess(pid: String?, dealShareLinkResponse: DealShareLinkResponse?) {
        // Copying context into a local lets the null check cover the share call.
        val context = context
        if (context != null) {
            context.shareText(pid, dealShareLinkResponse?.data?.shareUrl)
        }

    }

}
