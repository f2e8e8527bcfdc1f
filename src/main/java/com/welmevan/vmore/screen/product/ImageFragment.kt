/*
 * Displays one image from a URL with an optional placeholder and sends taps to up to two targets.
 * newInstance stores the product holder and banner data in fields, and setupView later reads them
 * to decide what a tap does. When both are set, a tap opens the product image viewer and also
 * launches the banner URL.
 */
package com.welmevan.vmore.screen.product

import android.widget.ImageView

import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.viewholder.ProductBriefViewHolder

class ImageFragment : BaseFragment() {
    var imageUrl: String? = null
    var placeholder: Int? = null
    var productBriefViewHolder: ProductBriefViewHolder? = null
    var homeSliderBannerData: HomeResponse.Data.ProductBanner.BannerData? = null

    /**
     * Left empty, so nothing is injected into this fragment.
     */
    override fun setupDagger() {
    }

    companion object {
        /**
         * Values are assigned straight to fields after construction rather than passed through an
         * arguments bundle.
         */
        fun newInstance(imageUrl: String?, productBriefViewHolder: ProductBriefViewHolder?, homeBannerData: HomeResponse.Data.ProductBanner.BannerData?, placeholder: Int?): ImageFragment {
            val imageFragment = ImageFragment()
            imageFragment.imageUrl = imageUrl
            imageFragment.placeholder = placeholder
            imageFragment.productBriefViewHolder = productBriefViewHolder
            imageFragment.homeSliderBannerData = homeBannerData
            return imageFragment
        }
    }
    //** Override **//
    override fun provideLayoutId(): Int {
        return R.layout.fragment_image
    }

    override fun setupLabel() { }

    override fun setupView() {
        // A null placeholder is passed through unchanged to ImageManager.
        ImageManager.loadImageWithUrl(context , imageUrl, requireView().findViewById<ImageView>(R.id.mIV), placeholder = placeholder)
        requireView().findViewById<ImageView>(R.id.mIV).setOnClickListener {
            // The two checks below are independent, so one tap can trigger both actions.
            if (productBriefViewHolder != null) {
                productBriefViewHolder?.launchImageViewer()
            }
            if (homeSliderBannerData != null) {
                (context as? MainActivity)?.launchUrl(homeSliderBannerData?.url)
            }
            
        }
    }
}
