/*
 * Builds a one-button info dialog from the dialog_single_button layout, handing the base class its
 * action, title, message and icon views by id. Each builder method returns this same dialog, so
 * calls can chain. The generalErrorDialog overloads call error() to turn the title red, then set
 * the title, message and button text. The one-argument form uses the app name as the title, and
 * the one- and two-argument forms label the button with the "ok" label.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.obrafen.wkdialog.BaseInfoDialog
import com.obrafen.wkdialog.BaseSingleButtonDialog

open class SingleButtonDialog(context: Context?) : BaseSingleButtonDialog(context, R.layout.dialog_single_button) {

    override fun provideActionTV(): TextView = findViewById(R.id.mActionTV)

    override fun provideTitleTV(): TextView = findViewById(R.id.mTitleTV)

    override fun provideMessageTV(): TextView = findViewById(R.id.mMessageTV)

    override fun provideIconIV(): ImageView? = findViewById(R.id.mIconIV)

    /**
     * Hides the title, and the icon if the layout has one, so only the message shows. The return
     * type is BaseInfoDialog, so calls chained after it only see that type's methods.
     */
    fun onlyMessage(message: String): BaseInfoDialog {
        message(message)
        provideTitleTV().visibility = View.GONE
        provideIconIV()?.visibility = View.GONE
        return this
    }

    /**
     * The color argument is passed to getColor, so it must be a color resource id, not an ARGB
     * value.
     */
    fun messageColor(color: Int): BaseInfoDialog {
        findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).setTextColor(context.resources.getColor(color))
        return this
    }

    fun error(): SingleButtonDialog {
        findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).setTextColor(context.resources.getColor(R.color.colorRedText))
        return this
    }

    fun generalErrorDialog(msg: String?): SingleButtonDialog {
        error()
        title(context.getString(R.string.app_name))
        message(msg)
        action(LabelManager.getLabel("ok"))
        return this
    }

    fun generalErrorDialog(title: String?, msg: String?): SingleButtonDialog {
        error()
        title(title)
        message(msg)
        action(LabelManager.getLabel("ok"))
        return this
    }

    fun generalErrorDialog(title: String?, msg: String?, action: String?): SingleButtonDialog {
        error()
        title(title)
        message(msg)
        action(action)
        return this
    }
}
