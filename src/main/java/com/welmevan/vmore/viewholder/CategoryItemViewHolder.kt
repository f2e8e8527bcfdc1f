/*
 * Draws one category chip in a filter list. It highlights the chip whose id matches the
 * FilterAdapter's selectedItem. A tap stores the chip's category as that selectedItem.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.FilterAdapter
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.DrawableUtils
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

/**
 * background is the drawable resource id used only for the selected chip.
 */
class CategoryItemViewHolder(
    var mContext: Context?,
    var filterAdapter: FilterAdapter,
    itemView: View,
    var background: Int
) : RecyclerView.ViewHolder(itemView) {

    fun bind(data: CategoryResponse.Data.Category?) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel(data?.name)
        // With null data or a null context, only the title is set. Background and text colour stay
        // as the recycled view last had them.
        if (data != null) {
            mContext?.let {
                // The match is case-sensitive. If both ids are null, Kotlin's String?.equals
                // treats them as equal and the chip is drawn as selected.
                if (data.id.equals(filterAdapter.selectedItem?.id, ignoreCase = false)) {
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).background =
                        it.resources.getDrawable(background)
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).setTextColor(
                        it.resources.getColor(
                            R.color.colorWhiteText
                        )
                    )
                } else {
                    // Unselected chips get a rounded drawable tinted with colorGrayAlpha and black
                    // text.
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).background = DrawableUtils.getDrawableWithColor(
                        mContext,
                        R.drawable.background_rect_solid_radius,
                        R.color.colorGrayAlpha
                    )
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).setTextColor(
                        it.resources.getColor(
                            R.color.colorBlackText
                        )
                    )
                }
            }
        }
        // This only updates filterAdapter.selectedItem. The chip's look changes only when bind
        // runs again, and a null data is stored as is.
        itemView.setOnClickListener {
            filterAdapter.selectedItem = data
        }
    }

}
