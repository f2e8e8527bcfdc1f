/*
 * Asks for the user's name as the verification answer on the deal thank screen. setupLabel sets
 * the question texts and an input hint, and setupView shows the name panel. validateAnswer rejects
 * a blank answer() with an error dialog, and getPrefixCode returns null.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.view.View
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularEditText
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.lb.auto_fit_textview.AutoResizeTextView

class DealThankNameActivity : DealThankActivity() {

    override fun setupLabel() {
        super.setupLabel()
        findViewById<AutoResizeTextView>(R.id.mCodeTV).text = LabelManager.getLabel("what_is_your_name")
        findViewById<SFProDisplayRegularTextView>(R.id.mSectionTV).text = LabelManager.getLabel("verification_question")
        findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text = LabelManager.getLabel("answer_the_question_to_claim_advert_point")
        findViewById<SFProDisplayRegularEditText>(R.id.mNameET).hint = "Davis Joe"
    }

    override fun setupView() {
        super.setupView()
        findViewById<RelativeLayout>(R.id.mNamePanel).visibility = View.VISIBLE
    }

    override fun getPrefixCode(): String? {
        return null
    }

    /**
     * isNullOrBlank rejects both an empty field and one holding only whitespace.
     */
    override fun validateAnswer(): Boolean {
        val code = answer()

        if (code.isNullOrBlank()) {
            SingleButtonDialog(this)
                .generalErrorDialog(LabelManager.getLabel("please_fill_in_required_field")).show()
            return false
        }

        return true
    }

    /**
     * Returns the field text as typed, without trimming, so inner and outer spaces are kept.
     */
    override fun answer(): String? {
        return findViewById<SFProDisplayRegularEditText>(R.id.mNameET).text.toString()
    }
}
