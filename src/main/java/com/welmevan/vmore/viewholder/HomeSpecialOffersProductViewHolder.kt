/*
 * Renders one special-offer card inside the horizontal list of HomeSpecialOffersViewHolder. bind
 * loads the logo, background and seasonal images through ImageManager and fills in the brand title
 * and rebate caption. It then wires a click listener that returns the offer to the ItemListener.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayMediumTextView

class HomeSpecialOffersProductViewHolder(
    var mContext: Context?,
    itemView: View,
    var itemListener: ItemListener?
) : RecyclerView.ViewHolder(itemView) {

    fun bind(specialOffersProduct: SpecialOfferListingResponse.Data.ProductB4PSpecialOffers?) {
        specialOffersProduct?.let {
            ImageManager.loadImageWithUrl(mContext, it.mobileImgPath, itemView.findViewById<ImageView>(R.id.mBrandIV), true)
            ImageManager.loadImageWithUrl(mContext, it.mobileBgImgPath, itemView.findViewById<ImageView>(R.id.mBrandBg), true)
            // The seasonal image is loaded even when its path is blank; the visibility set below
            // decides whether it shows.
            ImageManager.loadImageWithUrl(mContext, it.seasonalImg, itemView.findViewById<ImageView>(R.id.mImageIV), true)
            itemView.findViewById<SFProDisplayBoldTextView>(R.id.mBrandTV).text = it.title.toString()
            itemView.findViewById<SFProDisplayMediumTextView>(R.id.mTitleTV).text =
                LabelManager.getLabel("up_to") + " " + it.rebate + "% \n" + LabelManager.getLabel("rebate_campaign")
            // INVISIBLE, unlike the GONE used in HomeRecommendedProductViewHolder, keeps the
            // image's space. Cards therefore keep the same layout whether or not they have a
            // seasonal image.
            itemView.findViewById<ImageView>(R.id.mImageIV).visibility = if (it.seasonalImg.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        }

        // This is set outside the let, so a null offer still gets a click handler that passes null
        // to the listener.
        itemView.setOnClickListener { itemListener?.onItemClick(specialOffersProduct) }
    }

    interface ItemListener {
        fun onItemClick(specialOffersProduct: SpecialOfferListingResponse.Data.ProductB4PSpecialOffers?)
    }
}
