/*
 * Provides a single-button dialog whose content is set entirely by the caller, either through the
 * base setters or through the withSuccess and withError presets. The two presets differ only in
 * the icon resource and the title text colour. Both presets return this for chaining.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.welmevan.vmore.R
import com.obrafen.wkdialog.BaseSingleButtonDialog
import kotlinx.android.synthetic.main.dialog_custom_single_button.*

class CustomSingleButtonDialog(context: Context?) : BaseSingleButtonDialog(context, R.layout.dialog_custom_single_button) {
    override fun provideActionTV(): TextView {
        return mActionTV
    }

    override fun provideTitleTV(): TextView? {
        return mTitleTV
    }

    override fun provideMessageTV(): TextView? {
        return mMessageTV
    }

    override fun provideIconIV(): ImageView? {
        return mIconIV
    }

    // Builds a success dialog with the success icon and a yellow title, then sets the message.
    fun withSuccess(title: String?, message: String?, action: String?): CustomSingleButtonDialog {
        icon(R.mipmap.icon_dialog_success)
        title(title)
        action(action)

        // Runs after title(), so the colour applies to the view whose text was just set.
        provideTitleTV()?.setTextColor(context.resources.getColor(R.color.colorYellowText))
        message(message)
        return this
    }

    // Same steps as withSuccess, but with the error icon and a red title.
    fun withError(title: String?, message: String?, action: String?): CustomSingleButtonDialog {
        icon(R.mipmap.icon_dialog_error)
        title(title)
        action(action)

        provideTitleTV()?.setTextColor(context.resources.getColor(R.color.colorRedText))
        message(message)
        return this
    }
}
