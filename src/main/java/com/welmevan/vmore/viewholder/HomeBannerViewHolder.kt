/*
 * Shows one home banner whose image height is derived from the screen width, with an optional
 * translated title and an optional tap that opens the banner's URL through MainActivity. The
 * height is set once when the holder is created, while bind refreshes the title, image and click
 * handler on every reuse.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.widget.SFProDisplayBoldTextView

class HomeBannerViewHolder(var context: Context?, itemView: View): RecyclerView.ViewHolder(itemView) {

    init {
        val layoutParams = itemView.findViewById<ImageView>(R.id.mImage).layoutParams as FrameLayout.LayoutParams
        // The height is 0.54 of the device width minus the converted 14f margin. For example, at
        // 1080 px wide, if toPx gives 42, then (1080 - 42) * 0.54 = 560.52, truncated to 560.
        layoutParams.height = ((ScreenManager.getDeviceWidthInPx() - 14f.toPx(context)) * 0.54).toInt()

        itemView.findViewById<ImageView>(R.id.mImage).layoutParams = layoutParams
    }

    fun bind(bannerData: HomeResponse.Data.ProductBanner.BannerData?) {
        if (bannerData?.title.isNullOrBlank()) {
            itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).visibility = View.GONE
        }
        else {
            itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).visibility = View.VISIBLE
            itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = LabelManager.getLabel(bannerData?.title)
        }

        ImageManager.loadImageWithUrl(context, bannerData?.imgPath, itemView.findViewById<ImageView>(R.id.mImage), true)

        if (bannerData?.url.isNullOrBlank()) {
            // Clearing the listener stops a reused holder from keeping the tap of the previous
            // banner when this one has no URL.
            itemView.setOnClickListener(null)
        }
        else {
            itemView.setOnClickListener {
                // Taps do nothing unless the context passed to the constructor is a MainActivity.
                if (context is MainActivity) {
                    (context as? MainActivity)?.launchUrl(bannerData?.url)
                }
            }
        }
    }

}
