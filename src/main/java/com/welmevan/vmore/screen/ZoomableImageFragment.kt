/*
 * Shows one image in a zoomable view, with its URL set through newInstance and stored in the
 * fragment arguments. setupView reads that URL back and hands it to ImageManager together with the
 * ZoomageView from the fragment_image_zoomable layout.
 */
package com.welmevan.vmore.screen

import android.os.Bundle
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.utils.ImageManager
import com.jsibbold.zoomage.ZoomageView

class ZoomableImageFragment : BaseFragment() {

    // Kept in the arguments, so a fragment the system recreates still has it.
    var imageUrl: String?
        get() = arguments?.getString(ARG_IMAGE_URL)
        set(value) { arguments = Bundle().apply { putString(ARG_IMAGE_URL, value) } }

    override fun provideLayoutId(): Int {
        return R.layout.fragment_image_zoomable
    }

    override fun setupDagger() {

    }

    override fun setupLabel() {

    }

    override fun setupView() {
        // The !! throws if the fragment has no view yet, so this must run only after the layout is
        // inflated.
        ImageManager.loadImageWithUrl(context, imageUrl, view!!.findViewById<ZoomageView>(R.id.mPhotoView), autoRecycle = true)
    }

    companion object {
        private const val ARG_IMAGE_URL = "image_url"

        fun newInstance(imageUrl: String?): ZoomableImageFragment {
            val zoomableImageFragment = ZoomableImageFragment()
            // The setter replaces the whole arguments bundle, so any arguments set before this
            // would be lost.
            zoomableImageFragment.imageUrl = imageUrl
            return zoomableImageFragment
        }
    }
}
