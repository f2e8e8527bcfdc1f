/*
 * Binds the row where a user types and sends a question about a product. bind sets the localized
 * labels and shows or hides the empty-state title based on item.hasData. It also wires the send
 * button to SubmitQuestionListener with the edit text's current contents. restoreDefault is
 * separate and only clears the typed question, so rebinding alone leaves any typed text in place.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.ProductQASubmit
import com.welmevan.vmore.widget.SFProDisplayRegularEditText
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class ProductSubmitQAViewHolder(
        itemView: View,
        gapHeight: Int,
        var submitQuestionListener: SubmitQuestionListener?
) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: ProductQASubmit?) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).apply {
            text = LabelManager.getLabel("currently_there_are_no_question_being_posted.")
        }

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mBeFirstLabel).apply {
            text = LabelManager.getLabel("ask_a_1st_question")
        }

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mQuestionLabel).apply {
            text = LabelManager.getLabel("your_question")
        }

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mSendTV).apply {
            text = LabelManager.getLabel("send")
        }

        // A null item is treated like an item without data, so the "no questions yet" title is
        // shown. In both branches mBeFirstLabel ends up hidden.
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
                visibility = View.GONE
            }
        }

        // The text is read when the button is tapped, not at bind time. An empty field sends an
        // empty string.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mSendTV).setOnClickListener {
            submitQuestionListener?.submitQuestion(itemView.findViewById<SFProDisplayRegularEditText>(R.id.mQuestionET).text.toString())
        }
    }

    fun restoreDefault() {
        itemView.findViewById<SFProDisplayRegularEditText>(R.id.mQuestionET).apply {
            setText("")
        }
    }

    /**
     * question is declared nullable, but this holder always passes a non-null String from
     * toString().
     */
    interface SubmitQuestionListener {
        fun submitQuestion(question: String?)
    }
}
