/*
 * Shows an app-update prompt from the dialog_update_app layout, where the base single-button
 * dialog uses mRightTV as its action button and there is no icon. On construction it fills the
 * note and button text from LabelManager labels and sets the window size.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.obrafen.wkdialog.BaseSingleButtonDialog

class UpdateDialog(context: Context) : BaseSingleButtonDialog(context, R.layout.dialog_update_app) {

    override fun provideActionTV(): TextView = findViewById(R.id.mRightTV)

    override fun provideTitleTV(): TextView? = findViewById(R.id.mTitleTV)

    override fun provideMessageTV(): TextView? = findViewById(R.id.mMessageTV)

    override fun provideIconIV(): ImageView? = null

    init {
        findViewById<SFProDisplayBoldTextView>(R.id.mNoteTV).text = LabelManager.getLabel("take_note")
        action(LabelManager.getLabel("upgrade_now"))

        // Width is fixed at 360 converted through toPx; height wraps the content.
        window?.setLayout(360F.toPx(context), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
