/*
 * Binds one deal into a list row: title, reward line, up to four detail lines, image and an
 * availability badge, and passes row taps to the product listener. The detail lines fill the four
 * text views in order, so bind clears them and the index first. A skipped detail leaves no gap,
 * because the next detail takes the next free view.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.RedemptionVmoreProductAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class DealItemViewHolder (val context: Context?, itemView: View, var productListener: RedemptionVmoreProductAdapter.ProductListener?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Points at the next free slot in textViewList. Each bind sets it back to 0 and moves it up by
     * one for each detail line that is written.
     */
    var index = 0
    /**
     * Holds the four detail slots in on-screen order (location, duration, type, posted). Details
     * are written into them by position, not by their view ids.
     */
    val textViewList: MutableList<TextView> = ArrayList()

    init {
        itemView.findViewById<ImageView>(R.id.mDealIV).apply {
            layoutParams.apply {
                // Makes the image half of the screen width after taking off the margin converted
                // by toPx. For example, with a 1080 px wide screen and a margin of 60 px, the
                // height is (1080 - 60) / 2 = 510.
                height = (ScreenManager.getDeviceWidthInPx() - 20.toFloat().toPx(this@DealItemViewHolder.context)) / 2
            }.also {
                layoutParams = it
            }
        }

        with(textViewList) {
            add(itemView.findViewById<SFProDisplayRegularTextView>(R.id.mLocationTV))
            add(itemView.findViewById<SFProDisplayRegularTextView>(R.id.mDurationTV))
            add(itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTypeTV))
            add(itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPostedTV))
        }
    }

    /**
     * A recycled holder still shows the previous deal's text. Clearing every slot means a slot
     * this deal leaves unused is shown empty.
     */
    private fun reset() {
        index = 0
        textViewList.forEach {
            it.text = ""
        }
    }

    fun bind(deal: DealListingResponse.Data.Deal?) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = deal?.title
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mRewardTV).text = "${LabelManager.getLabel("get_up")} ${deal?.rebate} ${LabelManager.getLabel("rewards")}"

        reset()
        // Location always fills the first slot. When the deal has no location, the selected
        // country's code is shown instead.
        textViewList[index++].text = "${LabelManager.getLabel("location")}: ${deal?.location ?: CacheManager.getSelectedCountry()?.code}"

        // A blank duration, or the literal string "0", is skipped, so the next detail moves up
        // into this slot.
        if (!deal?.duration.isNullOrBlank() && deal?.duration != "0") {
            textViewList[index++].text = "${LabelManager.getLabel("duration")}: ${deal?.duration}s"
        }

        // The check is made on type, but the text shown is typeDesc.
        if (!deal?.type.isNullOrBlank()) {
            textViewList[index++].text = "${LabelManager.getLabel("type")}: ${deal?.typeDesc}"
        }

        // This is the last detail, so index is not moved on. With at most four writes, the index
        // stays within the four slots.
        if (!deal?.startDate.isNullOrBlank()) {
            textViewList[index].text = "${LabelManager.getLabel("posted")}: ${deal?.startDate}"
        }

        ImageManager.loadImageWithUrl(context, deal?.mobileImgPath, itemView.findViewById(R.id.mDealIV), true)

        // Both the badge background and its label depend only on isMaxClaimed. A null deal or a
        // null flag counts as available.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV).setBackgroundResource(if(deal?.isMaxClaimed == true) R.drawable.background_deal_stauts_fully_claimed else R.drawable.background_deal_status_available)
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV).text = if(deal?.isMaxClaimed == true) { LabelManager.getLabel("the_deal_is_fully_redeemed") } else { LabelManager.getLabel("available") }

        itemView.setOnClickListener {
            productListener?.onProductSelected(deal as RedemptionVmoreProduct?)
        }
    }
}
