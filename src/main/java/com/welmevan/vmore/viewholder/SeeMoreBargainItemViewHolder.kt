/*
 * Fills one bargain row from an affiliate record and reports taps on it. Through the
 * BargainItemViewHolder constructor it gets mContext and itemListener, and bind uses both. The
 * brand and seasonal images load through ImageManager, and the merchant name and a rebate line
 * built from two labels go into text views. A tap on the row passes the same affiliate, which may
 * be null, to itemListener.onItemClick.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.B4PItemResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.imageview.SquareImageView

class SeeMoreBargainItemViewHolder(mContext: Context?, itemView: View, itemListener: BargainItemViewHolder.ItemListener?, matchParent: Boolean): BargainItemViewHolder(mContext, itemView, itemListener, matchParent) {
    fun bind(affiliate : B4PItemResponse.Data.AffiliateCategoryShop.Affiliate?) {
        ImageManager.loadImageWithUrl(mContext, affiliate?.mobileImgPath, itemView.findViewById<SquareImageView>(R.id.mBrandIV), true)
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = affiliate?.merchantName
        // For a rebate of 20 the text is the up_to label, then " 20% ", a line break, and the
        // rebate_campaign label on the second line.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text = "${LabelManager.getLabel("up_to")} ${affiliate?.rebate}% \n${LabelManager.getLabel("rebate_campaign")}"
        ImageManager.loadImageWithUrl(mContext, affiliate?.seasonalImg, itemView.findViewById<ImageView>(R.id.mImageIV), true)
        // A null or blank seasonalImg makes the image INVISIBLE, so it still takes up its space in
        // the row.
        itemView.findViewById<ImageView>(R.id.mImageIV).visibility = if (affiliate?.seasonalImg?.isNotBlank() == true) View.VISIBLE else View.INVISIBLE

        // The blue text colour is only applied when a context exists. Otherwise the message keeps
        // its layout colour.
        mContext?.let {
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).setTextColor(ContextCompat.getColor(it, R.color.colorBlueText))
        }

        // The listener is set again on every bind, so a reused row reports the affiliate it now
        // shows.
        itemView.setOnClickListener {
            itemListener?.onItemClick(affiliate)
        }
    }
}
