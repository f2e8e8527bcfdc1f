/*
 * Asks for a secondary password, taking the title, hint and button text from LabelManager labels.
 * The close icon only dismisses the dialog. The submit text dismisses it and then passes the
 * field's text to onSubmit, so the caller gets a value only on submit, never on close.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.widget.ImageView
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularEditText
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.obrafen.wkdialog.BaseDialog

class VerifySecondaryPasswordDialog(context: Context, onSubmit: (String) -> Unit) :
    BaseDialog(context, R.layout.dialog_verify_secondary_password) {

    init {
        findViewById<ImageView>(R.id.mCloseIV).setOnClickListener {
            dismiss()
        }

        findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text =
            LabelManager.getLabel("please_enter_your_secondary_password")
        findViewById<SFProDisplayRegularTextView>(R.id.mActionTV).text = LabelManager.getLabel("submit")
        findViewById<SFProDisplayRegularEditText>(R.id.mFieldET).hint = LabelManager.getLabel("secondary_password")

        // The field is read after dismiss(), and whatever was typed goes to onSubmit unchecked.
        findViewById<SFProDisplayRegularTextView>(R.id.mActionTV).setOnClickListener {
            dismiss()
            onSubmit(findViewById<SFProDisplayRegularEditText>(R.id.mFieldET).text.toString())
        }
    }
}
