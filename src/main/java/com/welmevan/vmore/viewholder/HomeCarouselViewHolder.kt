/*
 * Hosts the auto-playing home carousel and its indicator, and both are fed the same header list.
 */
package com.welmevan.vmore.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.viewholder.holder.HomeCarouselHolder
import com.welmevan.vmore.widget.CarouselIndicator
import com.ms.banner.Banner

class HomeCarouselViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    init {
        val layoutParams = itemView.findViewById<Banner>(R.id.mBanner).layoutParams
        // The height is a fixed ratio of the screen width: for example, 1080 / 3.8 = 284.2,
        // truncated to 284 px.
        layoutParams.height = (ScreenManager.getDeviceWidthInPx() / 3.8).toInt()

        itemView.findViewById<Banner>(R.id.mBanner).layoutParams = layoutParams
    }

    fun bind(homeSliderHolder: HomeCarouselHolder?) {
        // Each bind sets the pages again with a new HomeCarouselItemViewHolder, a delay of 3000
        // and style 0, then starts playback. The indicator is then linked to this same Banner and
        // list.
        itemView.findViewById<Banner>(R.id.mBanner).setAutoPlay(true).setPages(homeSliderHolder?.headerList, HomeCarouselItemViewHolder())
                .setDelayTime(3000).setBannerStyle(0).start()
        itemView.findViewById<CarouselIndicator>(R.id.mIndicator).setupWithBanner(homeSliderHolder?.headerList, itemView.findViewById<Banner>(R.id.mBanner))
    }

}
