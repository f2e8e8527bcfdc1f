package com.welmevan.vmore.screen

import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.utils.ImageManager
import com.jsibbold.zoomage.ZoomageView

class ZoomableImageFragment : BaseFragment() {

    var imageUrl: String? = null

    override fun provideLayoutId(): Int {
        return R.layout.fragment_image_zoomable
    }

    override fun setupDagger() {

    }

    override fun setupLabel() {

    }

    override fun setupView() {
        // The view lookup runs in setupView, so it assumes the fragment's view already exists;
        // view!! throws otherwise.
        ImageManager.loadImageWithUrl(context, imageUrl, view!!.findViewById<ZoomageView>(R.id.mPhotoView), autoRecycle = true)
    }

    companion object {

        /**
         * imageUrl is set as a plain field, not arguments, so it is not restored if the system
         * recreates the fragment.
         */
        fun newInstance(imageUrl: String?): ZoomableImageFragment {
            val zoomableImageFragment = ZoomableImageFragment()
            zoomableImageFragment.imageUrl = imageUrl
            return zoomableImageFragment
        }
    }
}
