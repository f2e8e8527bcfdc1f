/*
 * Gives the base filter panel its purchase history layout and takes the sort choices from
 * PurchaseHistoryOption.sort. PurchaseHistoryOption.type is kept apart as categoryList.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import com.welmevan.vmore.R
import com.welmevan.vmore.app.PurchaseHistoryOption
import com.welmevan.vmore.model.response.CategoryResponse

/**
 * Filter panel for the purchase history; the category options are the history types (their ids
 * are HistoryMainFragment.Type names) and the sort options come from PurchaseHistoryOption.
 */
class PurchaseHistoryFilterRecyclerView : BaseFilterRecyclerView {
    /**
     * Starts false for every new panel. Because it is an override, the base class can read and set
     * it.
     */
    override var initialize: Boolean = false
    override var sortList: MutableList<CategoryResponse.Data.Category> = PurchaseHistoryOption.sort
    var categoryList = PurchaseHistoryOption.type

    constructor(context: Context?):super(context)
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)

    override fun provideLayoutId(): Int {
        return R.layout.purchase_history_filter_recyclerview
    }
}
