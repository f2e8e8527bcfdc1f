/*
 * Renders one recommended affiliate card inside the horizontal grid of HomeRecommendedViewHolder.
 * bind loads the brand logo and the optional seasonal image through ImageManager and builds the
 * rebate caption. It then sets a click listener that hands the same affiliate back to the
 * ItemListener.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class HomeRecommendedProductViewHolder(
    var mContext: Context?,
    itemView: View,
    var itemListener: ItemListener?
) : RecyclerView.ViewHolder(itemView) {

    fun bind(recommendedProduct: HomeResponse.Data.ProductB4PRecommended.Affiliate?) {
        recommendedProduct?.let {
            ImageManager.loadImageWithUrl(mContext, it.mobileImgPath, itemView.findViewById<ImageView>(R.id.mBrandIV), true)
            // With a rebate of 10 the text reads the "up_to" label, " 10% ", a line break, then
            // the "rebate_campaign" label.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text =
                LabelManager.getLabel("up_to") + " " + it.rebate + "% \n" + LabelManager.getLabel("rebate_campaign")
            ImageManager.loadImageWithUrl(mContext, it.seasonalImg, itemView.findViewById<ImageView>(R.id.mImageTV), true)
            // A null or blank seasonalImg hides the image with GONE, so it takes no space in the
            // card.
            itemView.findViewById<ImageView>(R.id.mImageTV).visibility = if (it.seasonalImg.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // This is set outside the let, so a null affiliate still gets a click handler that passes
        // null to the listener.
        itemView.setOnClickListener { itemListener?.onItemClick(recommendedProduct) }
    }

    interface ItemListener {
        fun onItemClick(recommendedProduct: HomeResponse.Data.ProductB4PRecommended.Affiliate?)
    }
}
