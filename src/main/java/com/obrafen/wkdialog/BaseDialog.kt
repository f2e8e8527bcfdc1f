/*
 * Base for the library's dialogs: it puts the given layout in a window with a transparent
 * background and starts non-cancelable, so back presses and outside touches do nothing until
 * cancelEnabled turns both on. Subclass init blocks run after this one, so the layout's views
 * already exist when they look them up.
 */
package com.obrafen.wkdialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.WindowManager

abstract class BaseDialog(context: Context?, dialogLayout: Int) : Dialog(context) {

    private val mContext = context

    init {
        super.setContentView(dialogLayout)
        super.setCancelable(false)
        super.setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun maximizeDialogWidth() {
    }

    private fun getDeviceWidth(): Int {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun cancelEnabled(): BaseDialog {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        return this
    }

    /**
     * Skips showing while the owning Activity is finishing, so a late show call does nothing.
     */
    override fun show() {
        if (!(mContext as Activity).isFinishing) {
            super.show()
        }
    }

}
