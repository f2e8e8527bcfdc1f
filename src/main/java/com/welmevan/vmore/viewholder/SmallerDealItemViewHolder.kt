/*
 * Lays out and fills a compact deal card. The init block sizes the image, status label and root
 * from the screen width once per holder. bind then writes the title, location, start date, status
 * badge and view counts from a deal and loads its image through ImageManager. Card taps go to
 * productListener.onProductSelected, and share-panel taps go to onExternalDirect. The class is
 * open so other holders can extend it.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.RedemptionVmoreProductAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayMediumTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

open class SmallerDealItemViewHolder(itemView: View, val context: Context?, var productListener: RedemptionVmoreProductAdapter.ProductListener?): RecyclerView.ViewHolder(itemView) {
    init {
        // UI initialization
        val imageLP = itemView.findViewById<ImageView>(R.id.mDealIV).layoutParams
        // With a 1080 px wide device, 1080 / 3.2 = 337.5 truncates to 337. The height then becomes
        // 337 / 1.9 = 177.
        imageLP.width = (ScreenManager.getDeviceWidthInPx()/3.2).toInt()
        imageLP.height = (imageLP.width/1.9).toInt()
        itemView.findViewById<ImageView>(R.id.mDealIV).layoutParams = imageLP

        // The status label gets the same width as the image, so the two line up.
        val statusLP = itemView.findViewById<SFProDisplayMediumTextView>(R.id.mStatusTV).layoutParams
        statusLP.width = imageLP.width

        // The root is as tall as the image plus two 16f amounts converted by toPx, giving room
        // above and below it.
        itemView.findViewById<RelativeLayout>(R.id.mRoot).layoutParams.height = imageLP.height + 16f.toPx(context) + 16f.toPx(context)

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mShareTV).text = LabelManager.getLabel("share")
    }

    fun bind(deal: DealListingResponse.Data.Deal?) {
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = deal?.title
        // When the deal has no location, the code of the country selected in CacheManager is shown
        // instead.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mLocationTV).text = (deal?.location ?: CacheManager.getSelectedCountry()?.code).toString()

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mPostedTV).text = deal?.startDate.toString()

        // The share panel only gets a click listener when CacheManager holds a login profile.
        if (CacheManager.getLoginProfile() != null) {
            itemView.findViewById<LinearLayout>(R.id.mSharePanel).setOnClickListener() {
                productListener?.onExternalDirect(deal)
            }
        }

        ImageManager.loadImageWithUrl(context, deal?.mobileImgPath, itemView.findViewById<ImageView>(R.id.mDealIV), true)
        // When isMaxClaimed is true, the badge uses the fully-claimed background and the
        // watch_share label. When it is false or null, the badge shows the available background
        // and label.
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mStatusTV).setBackgroundResource(if(deal?.isMaxClaimed == true) R.drawable.background_deal_stauts_fully_claimed else R.drawable.background_deal_status_available)
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mStatusTV).text = if(deal?.isMaxClaimed == true) LabelManager.getLabel("watch_share") else LabelManager.getLabel("available")

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mUniqueTV).text = LabelManager.getLabel("unique_views") + " " + deal?.maxClick
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mViewTV).text = deal?.totalView.toString()

        // The unique-views line and the view panel only appear for fully claimed deals. Otherwise
        // they are GONE.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mUniqueTV).visibility = if(deal?.isMaxClaimed == true) View.VISIBLE else View.GONE
        itemView.findViewById<LinearLayout>(R.id.mViewPanel).visibility = if(deal?.isMaxClaimed == true) View.VISIBLE else View.GONE

        // The listener is set again on every bind, so a reused card reports the deal it now shows.
        itemView.setOnClickListener {
            productListener?.onProductSelected(deal)
        }
    }
}
