/*
 * Shows a bottom sheet whose swipeable pager drills down a category tree, one page per level. Page
 * 0 shows the top-level options. selectCategory loads a category's children into the next page and
 * moves to it, and the back icon steps one page back. Each level records its pick in
 * selectedChild, and getSelectedCategory follows that chain down to the deepest pick. The view
 * action sends those picks to the listener and closes the sheet, and Clear empties the current
 * page and then triggers that same action.
 */
package com.welmevan.vmore.screen.landing.retail

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.ProductFilterType
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.ActionPanel
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.SwipeableViewPager

/**
 * optionItemList has two roles: it fills the first page, and its first and last entries are read
 * again when the filter is applied.
 */
@SuppressLint("UseRequireInsteadOfGet")
open class BottomFilterFragment(
    val optionItemList: List<ProductCategoryResponse.Data>? = null,
    val bottomFilterFragmentListener: BottomFilterFragmentListener? = null
) : BottomSheetDialogFragment(), ViewPager.OnPageChangeListener {

    /**
     * The three pages are built when the object is constructed, and their indexes match pager
     * positions. Only page 0 starts with data; pages 1 and 2 get their lists from nextPage.
     */
    val filterFragmentList = mutableListOf<BaseFragment>(
        FilterFragment.newInstance(this, optionItemList, 0),
        FilterFragment.newInstance(this, null, 1),
        FilterFragment.newInstance(this, null, 2),
    )

    /**
     * Read only by nextPage's when.
     */
    var currentFilterType: ProductFilterType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the dialog
        // uses it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Show the sheet fully expanded
        dialog.setOnShowListener {
            // design_bottom_sheet is the Material container that holds the content, and it can be
            // looked up only once the dialog is showing.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_bottom_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All visible texts come from LabelManager keys, not string resources.
        requireView().findViewById<ActionPanel>(R.id.mViewPanel).action(LabelManager.getLabel("view"))
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel("filter")
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mClearTV).text = LabelManager.getLabel("clear")

        requireView().findViewById<ImageView>(R.id.mBackIV).setOnClickListener { previousPage() }

        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mClearTV).setOnClickListener {
            val currentPage = requireView().findViewById<SwipeableViewPager>(R.id.mFilterVP).currentItem
            (filterFragmentList[currentPage] as FilterFragment).clear()

            // The range runs from currentPage up to TOTAL_LAYERS (3), but each pass refreshes the
            // current page's adapter.
            for (i in (currentPage..TOTAL_LAYERS)) {
                (filterFragmentList[currentPage] as FilterFragment).adapter?.notifyDataSetChanged()
            }

            // Clicking the action text runs the clickAction below, so the cleared selection is
            // applied at once and the sheet closes.
            requireView().findViewById<ActionPanel>(R.id.mViewPanel).findViewById<TextView>(R.id.mActionTV).performClick()
        }

        requireView().findViewById<ActionPanel>(R.id.mViewPanel).clickAction {
            // Example: if the first entry is a CATEGORY whose pick goes from Shoes to Running,
            // category is Running. If the first entry is not CATEGORY, getSelectedCategory(null)
            // gives null. price is the deepest pick under the last entry, and brand is always
            // null.
            bottomFilterFragmentListener?.applyFilter(
                optionItemList?.get(0)?.let { if (it.filterType == ProductFilterType.CATEGORY) it else null }.let { getSelectedCategory(it) },
                null,
                optionItemList?.get(optionItemList.lastIndex).let { getSelectedCategory(it) }
            )

            dismiss()
        }

        // childFragmentManager is used because the pages are nested inside this dialog fragment.
        requireView().findViewById<SwipeableViewPager>(R.id.mFilterVP).adapter = ViewPagerAdapter(childFragmentManager, filterFragmentList)
        requireView().findViewById<SwipeableViewPager>(R.id.mFilterVP).addOnPageChangeListener(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The back icon shows only from position 1 on, so previousPage is reached with a current
        // item of at least 1.
        requireView().findViewById<ImageView>(R.id.mBackIV).visibility = if (position > 0) View.VISIBLE else View.GONE

        // On return to the top level, each entry that has children is marked selected exactly when
        // a deeper pick exists. Entries without children keep their flag.
        if (position == 0) {
            optionItemList?.forEach {
                if (it.childrenList?.isNotEmpty() == true) {
                    it.isSelected = it.selectedChild != null
                }
            }

            (filterFragmentList[0] as FilterFragment).adapter?.notifyDataSetChanged()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    fun previousPage() {
        // The target page's adapter is refreshed as well, so it redraws any selection changed
        // while deeper pages were open.
        val position = requireView().findViewById<SwipeableViewPager>(R.id.mFilterVP).currentItem - 1
        requireView().findViewById<SwipeableViewPager>(R.id.mFilterVP).setCurrentItem(position, true)
        (filterFragmentList[position] as FilterFragment).adapter?.notifyDataSetChanged()
    }

    /**
     * The list is loaded into the following page before the pager moves there. If the adapter item
     * is not a FilterFragment, the setup is skipped but the page still changes.
     */
    private fun nextPage(list: List<ProductCategoryResponse.Data>?) {
        val position = requireView().findViewById<SwipeableViewPager>(R.id.mFilterVP).currentItem + 1
        val fragment = (requireView().findViewById<SwipeableViewPager>(R.id.mFilterVP).adapter as? ViewPagerAdapter)?.getItem(position) as? FilterFragment
        when (currentFilterType) {
            ProductFilterType.CATEGORY, ProductFilterType.BRAND, ProductFilterType.PRICE -> {
                fragment?.setupWithList(list)
                requireView().findViewById<SwipeableViewPager>(R.id.mFilterVP).setCurrentItem(position, true)
            }
            else -> {
                fragment?.setupWithList(list)
                requireView().findViewById<SwipeableViewPager>(R.id.mFilterVP).setCurrentItem(position, true)
            }
        }
    }

    fun selectCategory(layer: Int, category: ProductCategoryResponse.Data?) {
        // A null category or null children gives 0, so choosing a leaf stays on the current page.
        val size = category?.childrenList?.size ?: 0

        if (size > 0) {
            nextPage(category?.childrenList)
        }
    }

    /**
     * Recurses along selectedChild. For A→B→C, where C has no selectedChild, the result is C; null
     * input returns null, and a category with no pick returns itself.
     */
    open fun getSelectedCategory(selectedCategory: ProductCategoryResponse.Data?): ProductCategoryResponse.Data? {
        return if (selectedCategory?.selectedChild == null) {
            selectedCategory
        } else {
            getSelectedCategory(selectedCategory.selectedChild)
        }
    }

    /**
     * Each argument is the deepest pick under its root entry, or null.
     */
    interface BottomFilterFragmentListener {
        fun applyFilter(
            category: ProductCategoryResponse.Data?,
            brand: ProductCategoryResponse.Data?,
            price: ProductCategoryResponse.Data?
        )
    }
}
