/*
 * Binds a special-offer entry into the shared bargain row. It first passes the offer to the
 * inherited setupView, then loads the offer's mobileBgImgPath into the brand image.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.widget.imageview.SquareImageView

class SpecialOfferBargainItemViewHolder(mContext: Context?, itemView: View, itemListener: BargainItemViewHolder.ItemListener?, matchParent: Boolean): BargainItemViewHolder(mContext, itemView, itemListener, matchParent) {
    fun bind(affiliate: SpecialOfferListingResponse.Data.ProductB4PSpecialOffers?) {
        setupView(affiliate)

        ImageManager.loadImageWithUrl(mContext, affiliate?.mobileBgImgPath, itemView.findViewById<SquareImageView>(R.id.mBrandIV), true)

        // Setting the listener on each bind makes a reused row send its current offer, possibly
        // null, to itemListener.onItemClick.
        itemView.setOnClickListener {
            itemListener?.onItemClick(affiliate)
        }
    }
}
