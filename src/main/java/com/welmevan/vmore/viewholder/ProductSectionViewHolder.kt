/*
 * Binds the header row of a product's review section or question section, with a localized title
 * and a "view all" link. The section type chooses both the title label and the SeeMoreListener
 * method the link calls, so one holder class serves both kinds of section.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.ReviewQuestionType
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.ProductSection
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class ProductSectionViewHolder(
        itemView: View,
        var seeMoreListener: SeeMoreListener?
) : RecyclerView.ViewHolder(itemView) {

    fun bind(productSection: ProductSection) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mViewTV).apply {
            text = LabelManager.getLabel("view_all")
        }

        // The link's click listener is replaced on each bind, so a recycled holder switches
        // callbacks when its type changes. A null seeMoreListener makes the tap do nothing.
        when (productSection.type) {
            ReviewQuestionType.REVIEW -> {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).apply {
                    text = LabelManager.getLabel("product_reviews")
                }

                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mViewTV).apply {
                    setOnClickListener {
                        seeMoreListener?.seeMoreReview()
                    }
                }
            }
            ReviewQuestionType.QUESTION -> {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).apply {
                    text = LabelManager.getLabel("questions_about_this_product")
                }

                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mViewTV).apply {
                    setOnClickListener {
                        seeMoreListener?.seeMoreQuestion()
                    }
                }
            }
        }
    }

    /**
     * Receives "view all" taps. The method called depends on the type of the section that was last
     * bound.
     */
    interface SeeMoreListener {
        fun seeMoreReview()
        fun seeMoreQuestion()
    }
}
