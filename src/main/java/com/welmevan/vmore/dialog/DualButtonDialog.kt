/*
 * Provides a generic two-button dialog with a title and a message but no icon. It maps the left
 * and right slots of the base class onto the No and Yes views of dialog_dual_button.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.welmevan.vmore.R
import com.obrafen.wkdialog.BaseDualButtonDialog
import kotlinx.android.synthetic.main.dialog_dual_button.*

class DualButtonDialog (context: Context?) : BaseDualButtonDialog(context, R.layout.dialog_dual_button) {

    // The left slot is the No view and the right slot is the Yes view.
    override fun provideLeftTV(): TextView? {
        return mNoTV
    }

    override fun provideRightTV(): TextView? {
        return mYesTV
    }

    override fun provideTitleTV(): TextView? {
        return mTitleTV
    }

    override fun provideMessageTV(): TextView? {
        return mMessageTV
    }

    // There is no icon view in this dialog.
    override fun provideIconIV(): ImageView? {
        return null
    }

}
