/*
 * Builds one card in a nearby-deals list. Construction sizes the image and card from the device
 * width and sets the direction label. bind fills the title, outlet distance and image, and routes
 * taps to the ProductListener: the whole card goes to onProductSelected and the direction panel
 * goes to onExternalDirect.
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
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.LocationsManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class NearbyDealItemViewHolder(
    itemView: View,
    val context: Context?,
    var productListener: RedemptionVmoreProductAdapter.ProductListener?
) :
    RecyclerView.ViewHolder(itemView) {
    init {
        // Image and card size follow the device width
        val params = itemView.findViewById<ImageView>(R.id.mDealIV).layoutParams
        // For example, a 1080 px device width gives 1080 / 3.2 = 337.5, truncated to 337 px; the
        // height is then 337 / 1.9 = 177 px plus 16 passed through toPx.
        params.width = (ScreenManager.deviceWidthInPx / 3.2).toInt()
        params.height = (params.width / 1.9).toInt() + 16f.toPx(context)
        // The params are assigned back so that the image view picks up the changed size.
        itemView.findViewById<ImageView>(R.id.mDealIV).layoutParams = params
        // The card is a further 16, passed through toPx, taller than the image.
        itemView.findViewById<RelativeLayout>(R.id.mRoot).layoutParams.height = params.height + 16f.toPx(context)
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mDirectionTV).text = LabelManager.getLabel("direction")
    }

    fun bind(deal: DealListingResponse.Data.Deal?) {
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = deal?.title

        // Comparing with true treats a null deal as having no outlet, and lets deal be used as
        // non-null inside the branch.
        if (deal?.isOutletNotEmpty() == true) {
            itemView.findViewById<LinearLayout>(R.id.mLocationPanel).visibility = View.VISIBLE
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mLocationTV).text =
                LocationsManager.meterConverter(deal.firstOutletLocationDifferent)
        } else {
            itemView.findViewById<LinearLayout>(R.id.mLocationPanel).visibility = View.GONE
        }

        itemView.setOnClickListener {
            productListener?.onProductSelected(deal)
        }

        itemView.findViewById<LinearLayout>(R.id.mDirectionPanel).setOnClickListener {
            productListener?.onExternalDirect(deal)
        }

        ImageManager.loadImageWithUrl(
            context, deal?.mobileImgPath,
            itemView.findViewById<ImageView>(R.id.mDealIV),
            true
        )
    }


}
