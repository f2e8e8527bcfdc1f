/*
 * A filter list that gives its own layout to the base class and can switch its sort options to the
 * redemption set.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet

import com.welmevan.vmore.R
import com.welmevan.vmore.app.BaseSort
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager

open class FilterRecyclerView : BaseFilterRecyclerView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  override fun provideLayoutId() = R.layout.filter_recyclerview

  /**
   * Takes BaseSort.list as the sort options and appends three redemption sorts. Each one is a code
   * plus the same label for both text fields. It then clears the adapter's selected item if an
   * adapter exists.
   */
  fun isRedemption() {
    sortList = BaseSort.list
    sortList.apply {
      add(CategoryResponse.Data.Category("RED_ASC", LabelManager.getLabel("redeem$:_low_to_high"), LabelManager.getLabel("redeem$:_low_to_high")))
      add(CategoryResponse.Data.Category("FULL_RED", LabelManager.getLabel("redemption:_full"), LabelManager.getLabel("redemption:_full")))
      add(CategoryResponse.Data.Category("RED_DESC", LabelManager.getLabel("redeem$:_high_to_low"), LabelManager.getLabel("redeem$:_high_to_low")))
    }
    sortAdapter?.setSelectedItem(null)
  }

}
