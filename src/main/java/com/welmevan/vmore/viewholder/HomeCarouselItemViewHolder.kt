/*
 * Builds one page of the home carousel for the banner library. createView inflates the page and
 * stores it in view, and onBind then loads the image and sets a tap that opens the banner URL.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.utils.ImageManager
import com.ms.banner.holder.BannerViewHolder

class HomeCarouselItemViewHolder : BannerViewHolder<HomeResponse.Data.ProductBanner.BannerData?> {
    /**
     * This is set in createView, so onBind must not run before it.
     */
    private lateinit var view: View

    override fun createView(context: Context?): View {
        view = LayoutInflater.from(context).inflate(R.layout.viewholder_home_carousel_item, null)
        return view
    }

    override fun onBind(context: Context?, position: Int, data: HomeResponse.Data.ProductBanner.BannerData?) {
        ImageManager.loadImageWithUrl(context, data?.imgPath, view.findViewById<ImageView>(R.id.mImageIV), true)

        // The tap only works when the context is a BaseActivity; otherwise the safe cast yields
        // null and nothing happens.
        view.setOnClickListener {
            (context as? BaseActivity)?.launchUrl(data?.url)
        }
    }

}
