/*
 * Shows a loading dialog on a white rounded background. Below Android 7 it uses a plain layout.
 * From Android 7 on it uses a layout with an animated GIF loaded from the app's assets.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.DeviceManager
import com.welmevan.vmore.utils.DrawableUtils
import com.obrafen.wkdialog.BaseDialog
import kotlinx.android.synthetic.main.dialog_loading.*
import pl.droidsonroids.gif.GifDrawable

/**
 * The layout is chosen once, when the dialog is constructed, from the Android version check.
 */
class LoadingDialog(context: Context) : BaseDialog(
    context,
    if (DeviceManager.isBelowANDROID_7()) R.layout.dialog_normal_loading else R.layout.dialog_loading
) {
    init {
        mRoot.background =
            DrawableUtils.getDrawableWithColor(
                context,
                R.drawable.background_rect_solid_radius,
                R.color.colorWhite
            )

        // This uses the same check as the layout choice, so the GIF is only set when
        // dialog_loading was inflated.
        if (!DeviceManager.isBelowANDROID_7()) {
            val gif = GifDrawable(context.assets, "vmore_loading.gif")
            mGifView.setImageDrawable(gif)
        }

    }
}
