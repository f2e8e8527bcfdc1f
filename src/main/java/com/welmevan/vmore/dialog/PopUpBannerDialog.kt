/*
 * Shows a promotional banner image from a home response. Tapping the close icon dismisses the
 * dialog, and tapping the banner dismisses it and then opens the banner's url through
 * BaseActivity.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.utils.ImageManager
import com.obrafen.wkdialog.BaseDialog
import kotlinx.android.synthetic.main.dialog_pop_up_banner.*

class PopUpBannerDialog(context: Context?, popUpData: HomeResponse.Data.ProductBanner.BannerData?) :
    BaseDialog(context, R.layout.dialog_pop_up_banner) {

    init {
        // popUpData is nullable, so the image path and url may both be null.
        ImageManager.loadImageWithUrl(context, popUpData?.imgPath, mBannerIV) {}
        mCloseIV.setOnClickListener {
            dismiss()
        }

        mBannerIV.setOnClickListener {
            // If the context is not a BaseActivity, the dialog still closes but no url is opened.
            dismiss()
            (context as? BaseActivity)?.launchUrl(popUpData?.url)
        }

        cancelEnabled()
    }
}
