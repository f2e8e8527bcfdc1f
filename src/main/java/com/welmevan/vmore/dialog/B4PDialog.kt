/*
 * Builds a single-button notice dialog whose title, message and action text all come from
 * LabelManager when it is constructed. This dialog has no icon, and the provide overrides give the
 * base class the title, message and action views from dialog_b4p.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.obrafen.wkdialog.BaseSingleButtonDialog
import kotlinx.android.synthetic.main.dialog_b4p.*

class B4PDialog (context: Context?) : BaseSingleButtonDialog(context, R.layout.dialog_b4p) {
    init {
        title(LabelManager.getLabel("few_things_to_note"))
        message(LabelManager.getLabel("important:_please_use_desktop_or_mobile_web_version_unless_specifically_stated_otherwise"))
        action(LabelManager.getLabel("shop_now"))
        // Called with no condition, unlike SelectionDialog, which only calls it when its flag is
        // set.
        cancelEnabled()
    }
    override fun provideActionTV(): TextView {
        return mActionTV
    }

    override fun provideTitleTV(): TextView? {
        return mTitleTV
    }

    override fun provideMessageTV(): TextView? {
        return mMessageTV
    }

    // This dialog has no icon view, so null is returned.
    override fun provideIconIV(): ImageView? {
        return null
    }
}
