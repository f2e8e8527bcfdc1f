/*
 * Shows a fixed promotional row whose title, message and link text come from LabelManager lookups
 * made once, when the holder is built. Tapping anywhere on the row calls the optional listener's
 * onLearnMore, and there is no per-item data to bind.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class HomeLearnMoreViewHolder(
    itemView: View,
    val learnMoreListener: LearnMoreListener?
) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = LabelManager.getLabel("more_ways_to_earn_more")
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text = LabelManager.getLabel("invite_friends_to_join_us")
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mLearnTV).text = LabelManager.getLabel("learn_more")

        // A null listener makes taps on the row do nothing.
        itemView.setOnClickListener { learnMoreListener?.onLearnMore() }
    }

    fun bind() {

    }

    interface LearnMoreListener {
        fun onLearnMore()
    }
}
