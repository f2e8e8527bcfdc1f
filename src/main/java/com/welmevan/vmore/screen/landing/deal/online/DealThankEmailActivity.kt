/*
 * Asks for an email address as the verification answer on the deal thank screen. It builds on
 * DealThankActivity: setupLabel fills the question texts, setupView reveals the email panel, and
 * validateAnswer checks answer() with isEmail. When the check fails, it shows an error dialog and
 * returns false. getPrefixCode returns null.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.view.View
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.isEmail
import com.welmevan.vmore.widget.SFProDisplayRegularEditText
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.lb.auto_fit_textview.AutoResizeTextView

class DealThankEmailActivity : DealThankActivity() {

    override fun setupLabel() {
        super.setupLabel()
        findViewById<AutoResizeTextView>(R.id.mCodeTV).text = LabelManager.getLabel("what_is_your_email")
        findViewById<SFProDisplayRegularTextView>(R.id.mSectionTV).text = LabelManager.getLabel("verification_question")
        findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text = LabelManager.getLabel("answer_the_question_to_claim_advert_point")
        findViewById<SFProDisplayRegularEditText>(R.id.mEmailET).hint = "example@email.com"
    }

    override fun setupView() {
        super.setupView()
        findViewById<RelativeLayout>(R.id.mEmailPanel).visibility = View.VISIBLE
    }

    override fun getPrefixCode(): String? {
        return null
    }

    /**
     * Returns false after showing the invalid-format dialog, so no answer passes unless isEmail
     * accepts it.
     */
    override fun validateAnswer(): Boolean {
        val email = answer()

        if (email == null || !email.isEmail()) {
            SingleButtonDialog(this)
                .generalErrorDialog(LabelManager.getLabel("invalid_email_format")).show()
            return false
        }

        return true
    }

    /**
     * Reads the field fresh on each call without trimming, so surrounding spaces reach isEmail
     * unchanged.
     */
    override fun answer(): String? {
        return findViewById<SFProDisplayRegularEditText>(R.id.mEmailET).text.toString()
    }
}
