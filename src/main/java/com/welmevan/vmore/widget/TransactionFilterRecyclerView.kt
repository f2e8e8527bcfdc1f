/*
 * A transactions filter panel built on BaseFilterRecyclerView. It supplies its own layout, takes
 * its sort options and type categories from B4PTransactionOption, and relabels the category
 * headings as status after the base setup runs.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import com.welmevan.vmore.R
import com.welmevan.vmore.app.B4PTransactionOption
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager

class TransactionFilterRecyclerView : BaseFilterRecyclerView {
    override var initialize: Boolean = false
    override var sortList: MutableList<CategoryResponse.Data.Category> = B4PTransactionOption.sort
    var categoryList = B4PTransactionOption.type

    constructor(context: Context?):super(context)
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr)

    override fun setup() {
        // Runs first, so the status labels below are the last text written to these views.
        super.setup()

        // The ?. operator skips any label whose view reference is null.
        mCategoriesLabel?.text = LabelManager.getLabel("status")
        mCategoriesPanelLabel?.text = LabelManager.getLabel("status")
    }

    override fun provideLayoutId(): Int {
        return R.layout.transaction_filter_recyclerview
    }
}
