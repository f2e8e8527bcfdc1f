/*
 * Binds a bargain listing entry into the shared bargain row. It passes the entry to the inherited
 * setupView, then loads its mobileImgPath into the brand image.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.widget.imageview.SquareImageView

class SubFragmentBargainItemViewHolder(mContext: Context?, itemView: View, itemListener: BargainItemViewHolder.ItemListener?, matchParent: Boolean): BargainItemViewHolder(mContext, itemView, itemListener, matchParent) {
    fun bind(affiliate: B4PListingResponse.Data.Bargain?) {
        setupView(affiliate)

        ImageManager.loadImageWithUrl(mContext, affiliate?.mobileImgPath, itemView.findViewById<SquareImageView>(R.id.mBrandIV), true)

        // The listener is set again on each bind, so a reused row passes its current bargain,
        // possibly null, to itemListener.onItemClick.
        itemView.setOnClickListener {
            itemListener?.onItemClick(affiliate)
        }
    }
}
