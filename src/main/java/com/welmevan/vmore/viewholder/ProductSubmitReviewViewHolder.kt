/*
 * Binds the row where a user rates a product and writes a review. bind sets the labels, makes the
 * RateBox editable and updates the mSayLabel sentence whenever the rating changes. It then wires
 * the submit button to SubmitReviewListener with the typed text. The rating is not sent with the
 * text; the caller reads it through getRate, and restoreDefault clears the text. With a null item
 * or hasData false, both the empty-state title and the "write a first review" label are shown.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.ProductReviewSubmit
import com.welmevan.vmore.widget.RateBox
import com.welmevan.vmore.widget.SFProDisplayRegularEditText
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class ProductSubmitReviewViewHolder(
        itemView: View,
        gapHeight: Int,
        var submitReviewListener: SubmitReviewListener?
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: ProductReviewSubmit?) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).apply {
            text = LabelManager.getLabel("currently_there_are_no_review_being_posted.")
        }

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mBeFirstLabel).apply {
            text = LabelManager.getLabel("write_a_1st_review")
        }

        itemView.findViewById<RateBox>(R.id.mRateBox).apply {
            // Example: a rate of "4" gives the "you_gave_a_rating_of" label, then " 4 ", then the
            // "star(s)" label. A null rate is concatenated as the text "null".
            setUpdateListener(object : RateBox.UpdateListener {
                override fun onUpdate(rate: String?) {
                    itemView.findViewById<SFProDisplayRegularTextView>(R.id.mSayLabel).apply {
                        text = LabelManager.getLabel("you_gave_a_rating_of") + " " + rate + " " + LabelManager.getLabel("star(s)")
                    }
                }
            })
        }

        itemView.findViewById<RateBox>(R.id.mRateBox).apply {
            setEditable(true)
        }

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mSubmitTV).apply {
            text = LabelManager.getLabel("submit_review")
        }

        if (item != null && item.hasData) {
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).apply {
                visibility = View.GONE
            }
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mBeFirstLabel).apply {
                visibility = View.GONE
            }
        } else {
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).apply {
                visibility = View.VISIBLE
            }
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mBeFirstLabel).apply {
                visibility = View.VISIBLE
            }
        }

        // The review text is read when the button is tapped, so the listener gets whatever is
        // typed at that moment, which may be empty.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mSubmitTV).setOnClickListener {
            submitReviewListener?.submitReview(
                    itemView.findViewById<SFProDisplayRegularEditText>(R.id.mReviewET).text.toString()
            )
        }
    }

    fun restoreDefault() {
        itemView.findViewById<SFProDisplayRegularEditText>(R.id.mReviewET).apply {
            setText("")
        }
    }

    /**
     * The safe call returns null if no mRateBox view is found. Otherwise it returns whatever the
     * RateBox reports.
     */
    fun getRate(): String? {
        return itemView.findViewById<RateBox>(R.id.mRateBox)?.getRate()
    }

    /**
     * review is declared nullable, but this holder always passes a non-null String from
     * toString().
     */
    interface SubmitReviewListener {
        fun submitReview(review: String?)
    }
}
