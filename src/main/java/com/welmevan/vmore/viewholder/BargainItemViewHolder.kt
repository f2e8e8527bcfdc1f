/*
 * Sets up one bargain tile in a RecyclerView list. The constructor can stretch the tile, its brand
 * image and its two banner images to full width, with both banners given the same height derived
 * from screen width. setupView then fills in the title, the rebate message and the seasonal image
 * from a Bargain. ItemListener declares one click callback for each of three response types.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.B4PItemResponse
import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.imageview.SquareImageView

open class BargainItemViewHolder(
        var mContext: Context?, itemView: View,
        var itemListener: ItemListener?,
        matchParent: Boolean
) : RecyclerView.ViewHolder(itemView) {

    init {
        // When matchParent is false, every view keeps the size given by its layout XML.
        if (matchParent) {
            var params = itemView.layoutParams
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
            itemView.layoutParams = params

            params = itemView.findViewById<SquareImageView>(R.id.mBrandIV).layoutParams
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
            itemView.findViewById<SquareImageView>(R.id.mBrandIV).layoutParams = params

            params = itemView.findViewById<ImageView>(R.id.mImageIV).layoutParams
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
            // The banner height is (device width in px minus 16f.toPx result) / 3 / 7.5, truncated
            // to an Int. For example, a 1080 px width with toPx returning 48 gives 1032 / 3 = 344,
            // then 344 / 7.5 = 45.87, so the height is 45.
            params.height = ((ScreenManager.getDeviceWidthInPx() - 16f.toPx(mContext)) / 3 / 7.5).toInt()
            itemView.findViewById<ImageView>(R.id.mImageIV).layoutParams = params

            params = itemView.findViewById<ImageView>(R.id.mImageIVBottom).layoutParams
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
            // The bottom banner uses the same formula, so both banners always get equal heights.
            params.height = ((ScreenManager.getDeviceWidthInPx() - 16f.toPx(mContext)) / 3 / 7.5).toInt()
            itemView.findViewById<ImageView>(R.id.mImageIVBottom).layoutParams = params
        }
    }

    fun setupView(affiliate: B4PListingResponse.Data.Bargain?) {
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = affiliate?.title
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text = "${LabelManager.getLabel("up_to")} ${affiliate?.rebate}% \n${LabelManager.getLabel("rebate_campaign")}"
        ImageManager.loadImageWithUrl(mContext, affiliate?.seasonalImg, itemView.findViewById(R.id.mImageIVBottom), true)
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the banner's space when the seasonal image is null or
        // blank, so the tile's height does not change.
        itemView.findViewById<ImageView>(R.id.mImageIVBottom).visibility = if (affiliate?.seasonalImg.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The overloads differ only by parameter type, so the compile-time type of the argument
     * decides which callback runs.
     */
    interface ItemListener {

        fun onItemClick(affiliate: SpecialOfferListingResponse.Data.ProductB4PSpecialOffers?)

        fun onItemClick(affiliate: B4PItemResponse.Data.AffiliateCategoryShop.Affiliate?)

        fun onItemClick(affiliate: B4PListingResponse.Data.Bargain?)
    }
}
