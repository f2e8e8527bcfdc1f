/*
 * Sets up the claim screen for code verification. It displays the issued code and lets the user
 * type it into one field, whose characters are mirrored one per box into four text views. Entering
 * the fourth character triggers the claim action. validateAnswer rejects fewer than four
 * characters, and no prefix code is sent.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.welmevan.vmore.R
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.ActionPanel
import com.welmevan.vmore.widget.AlwaysEndSelectionEditText
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.lb.auto_fit_textview.AutoResizeTextView

class DealThankAuthActivity : DealThankActivity(), TextWatcher {

    /**
     * Boxes in display order, filled in setupView and indexed by character position in
     * afterTextChanged.
     */
    var codeTextViewList = mutableListOf<TextView>()

    override fun setupLabel() {
        super.setupLabel()
        // Shows the code the user must type back, taken from the verification data; empty when it
        // is null.
        findViewById<AutoResizeTextView>(R.id.mCodeTV).text = dealVerificationData?.authCode
        findViewById<SFProDisplayRegularTextView>(R.id.mSectionTV).text = LabelManager.getLabel("verification_code")
        findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text =
            LabelManager.getLabel("enter_verification_code_above_to_get_advert_points")
    }

    override fun setupView() {
        super.setupView()
        // Makes the auth panel visible for this screen type.
        findViewById<RelativeLayout>(R.id.mAuthPanel).visibility = View.VISIBLE

        codeTextViewList.add(findViewById<SFProDisplayBoldTextView>(R.id.mCode1TV))
        codeTextViewList.add(findViewById<SFProDisplayBoldTextView>(R.id.mCode2TV))
        codeTextViewList.add(findViewById<SFProDisplayBoldTextView>(R.id.mCode3TV))
        codeTextViewList.add(findViewById<SFProDisplayBoldTextView>(R.id.mCode4TV))

        // The activity watches the field itself; only afterTextChanged does any work.
        findViewById<AlwaysEndSelectionEditText>(R.id.mValueET).addTextChangedListener(this)
    }

    /**
     * Required by TextWatcher; left empty.
     */
    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        val answer = findViewById<AlwaysEndSelectionEditText>(R.id.mValueET).text.toString()
        // Clears all four boxes first so deleted characters disappear, then writes each character
        // into the box of the same index; e.g. "12" fills boxes 1 and 2 and leaves 3 and 4 empty.
        for(i in 0..3){
            codeTextViewList[i].text = ""
        }
        for (i in answer.indices) {
            codeTextViewList[i].text = answer[i].toString()
        }

        // Submits automatically once all four digits are entered
        if (answer.length == 4) {
            findViewById<ActionPanel>(R.id.mClaimPanel).findViewById<TextView>(R.id.mActionTV).performClick()
        }
    }

    override fun validateAnswer(): Boolean {
        val answer = answer()
        // A null answer counts as length 0; four or more characters pass.
        if ((answer?.length ?: 0) < 4) {
            SingleButtonDialog(this)
                .generalErrorDialog(LabelManager.getLabel("please_fill_in_required_field"))
                .show()
            return false
        }
        return true
    }

    override fun answer(): String? {
        // The result is the raw field text, possibly empty, and never null.
        return findViewById<AlwaysEndSelectionEditText>(R.id.mValueET).text.toString()
    }


    override fun getPrefixCode(): String? {
        // This verification type sends no prefix code.
        return null
    }


}
