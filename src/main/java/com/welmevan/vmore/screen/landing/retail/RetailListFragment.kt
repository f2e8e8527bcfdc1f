/*
 * Shows a retail product list that keeps its category, price range and sort choice in a
 * FilterModel, and reloads through onFilterItemSelected whenever a bottom-sheet filter or sort is
 * applied. setupView wires the category and sort panels to their bottom sheets and sets
 * needRefresh, so the first onResume after setup triggers the initial load. The filter sheet's
 * option groups are built on demand from the cached retail categories plus a price list. Paging at
 * the end of the list goes to the presenter call that matches the listing type.
 */
package com.welmevan.vmore.screen.landing.retail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.app.RetailPriceList
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.ProductFilterType
import com.welmevan.vmore.enum_.ProductListingType
import com.welmevan.vmore.listener.BottomSortFragmentListener
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.screen.landing.RedemptionVmoreListFragment
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.FilterRecyclerView
import com.welmevan.vmore.widget.LoaderRelativeLayout

open class RetailListFragment : RedemptionVmoreListFragment(), BottomFilterFragment.BottomFilterFragmentListener, BottomSortFragmentListener {

    /**
     * Root, default and filter codes all start as "VR_ALL"; newInstance replaces them with the
     * tab's codes.
     */
    open val filterModel = FilterModel("VR_ALL")
    /**
     * Option groups for the filter sheet; loadVoucher and selectCode treat the group at index 0 as
     * the category group.
     */
    val optionItemList = mutableListOf<ProductCategoryResponse.Data>()
    var needRefresh = false

    override fun setupView() {
        super.setupView()

        view!!.findViewById<FilterRecyclerView>(R.id.mFilterRV).hideFilterPanel()
        view!!.findViewById<LinearLayout>(R.id.mFilterPanel).visibility = View.VISIBLE
        view!!.findViewById<RelativeLayout>(R.id.mCategoryPanel).setOnClickListener {
            if(context != null) {
                // Options are built when none exist yet, or when the first group has a non-null
                // but empty child list.
                if (optionItemList.size == 0)
                    setupFilterOptionList()
                else if (optionItemList[0].childrenList != null && optionItemList[0].childrenList!!.isEmpty())
                    setupFilterOptionList()
                BottomFilterFragment(optionItemList, this).show(childFragmentManager, "")
            }
        }
        view!!.findViewById<RelativeLayout>(R.id.mSortPanel).setOnClickListener {
            BottomRetailSortFragment(this, filterModel.sortOptionCode).show(childFragmentManager, "")
        }

        needRefresh = true
    }

    override fun getCategoryList(): MutableList<CategoryResponse.Data.Category>? {
        return null
    }

    override fun onEndOfList() {
        when(type) {
            // Each listing type returns right after its presenter call, so the superclass paging
            // runs only for other types.
            ProductListingType.V_RETAIL -> {presenter.getProductListing(filterModel); return }
            ProductListingType.DEAL -> {presenter.getDealListing(filterModel); return }
            ProductListingType.NEARBY -> {presenter.getNearbyListing(filterModel); return }
            else -> {
                super.onEndOfList()
            }
        }


    }

    /**
     * Appends to optionItemList: a category group only when the cached entry whose code equals the
     * root code has children, and then a price group in every case.
     */
    open fun setupFilterOptionList() {
        CacheManager.filterRetailCategoryList?.find {
            it.code != null && it.code == filterModel.categoryRootCode
        }?.let {
            if(it.childrenList?.isNotEmpty() == true) {
                optionItemList.add(ProductCategoryResponse.Data(LabelManager.getLabel("categories"), true, ProductFilterType.CATEGORY).apply {
                    code = it.code
                    childrenList = it.childrenList }
                )
            }
        }
        optionItemList.add(ProductCategoryResponse.Data(LabelManager.getLabel("price"), true, ProductFilterType.PRICE).apply {
            childrenList = RetailPriceList().list
        })
    }

    override fun applyFilter(category: ProductCategoryResponse.Data?, brand: ProductCategoryResponse.Data?, price: ProductCategoryResponse.Data?) {
        // A null category falls back to the default code, which makes the category part of
        // isFilter false.
        filterModel.categoryFilterCode = category?.code ?: filterModel.categoryDefaultCode
        filterModel.minPrice = price?.minPrice
        filterModel.maxPrice = price?.maxPrice
        // The empty-list message depends on the new category: the covid label when it is luxury,
        // otherwise "coming_soon".
        view!!.findViewById<LoaderRelativeLayout>(R.id.mLoaderRL).mEmptyTV?.text = LabelManager.getLabel(if(filterModel.isLuxury) "temporary_suspended_due_to_covid19" else "coming_soon" )
        view!!.findViewById<ImageView>(R.id.mIndicator).visibility = if(filterModel.isFilter) View.VISIBLE else View.GONE
        onFilterItemSelected()
        // The reload is started first, then the list is scrolled back to the top.
        view!!.findViewById<FilterRecyclerView>(R.id.mFilterRV).recyclerView?.scrollToPosition(0)
    }

    override fun applySort(sort: String?) {
        filterModel.sortOptionCode = sort
        onFilterItemSelected()
    }

    fun loadVoucher() {
        filterModel.categoryFilterCode = "VR_VOU"

        if (optionItemList.size == 0)
            setupFilterOptionList()
        // Marks the first group selected, so the sheet opens with that group active.
        optionItemList[0].isSelected = true

        selectCode(optionItemList[0].childrenList?.find { it.code == "VR_VOU" })

        onFilterItemSelected()
    }

    private fun selectCode(item: ProductCategoryResponse.Data?) {
        item?.isSelected = true
        // Deselect the previous category selection
        if(item != null && !item.isRoot) {
            // Only a non-root item clears the other selections in the first group's tree.
            clearChildrenSelected(optionItemList[0].childrenList, item)
        }
    }

    /**
     * Walks the tree recursively, deselecting every item except selectedItem; the selected item's
     * own children are not visited, so their flags stay unchanged.
     */
    private fun clearChildrenSelected(list: List<ProductCategoryResponse.Data>?, selectedItem: ProductCategoryResponse.Data?) {
        list?.forEach { data ->
            if(data != selectedItem) {
                data.isSelected = false
                val children = data.childrenList
                if(children?.isNotEmpty() == true) {
                    clearChildrenSelected(data.childrenList, selectedItem)
                }
            }
        }
    }

    class FilterModel(initCategory: String) {
        var categoryRootCode: String? = initCategory
        var categoryDefaultCode: String? = initCategory
        var categoryFilterCode: String? = initCategory

        /**
         * For example, a default of "VR_ALL" with a filter of "VR_VOU" gives true; a filter of
         * "VR_ALL" with no prices gives false.
         */
        val isFilter: Boolean
            get() = (categoryFilterCode != null && categoryFilterCode != categoryDefaultCode) || minPrice != null || maxPrice != null
        val isLuxury: Boolean
            get() = (categoryFilterCode?.contains("LX") == true)

        var sortOptionCode: String? = null
        var minPrice: String? = null
        var maxPrice: String? = null

    }

    companion object {
        fun newInstance(type: ProductListingType,
                        parentFragment: BaseFragment?,
                        tabTitle: String?,
                        tabRootCode: String?,
                        tabCode: String?): RetailListFragment {
            val fragment = RetailListFragment().apply {
                this.type = type
                this.parentFragment = parentFragment
                this.tabInfo = BaseFragment.TabInfo(tabTitle, 0, 0, 0, 0)
                // The root code picks the cached category tree, and filter and default are both
                // tabCode, so a new tab starts unfiltered.
                this.filterModel.categoryRootCode = tabRootCode
                this.filterModel.categoryFilterCode = tabCode
                this.filterModel.categoryDefaultCode = tabCode
            }
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // needRefresh is set in setupView, so only the first resume after setup loads data; later
        // resumes skip the reload.
        if(needRefresh) {
            firstLaunchEvent()
            needRefresh = false
        }
    }

    /**
     * The first launch uses the same reload path as applying a filter or sort, so it reads the
     * current FilterModel.
     */
    override fun firstLaunchEvent() {
        onFilterItemSelected()
    }
}
