/*
 * Asks for a mobile number together with a country calling prefix as the verification answer on
 * the deal thank screen. setupView asks the presenter for country codes, and getCountryCodeSuccess
 * preselects the first code in the response. Tapping the prefix panel opens a selection dialog
 * whose choice replaces selectedCountryCode. The selectedCountryCode setter keeps the prefix label
 * and flag image in step with the choice. getPrefixCode hands that prefix on, and validateAnswer
 * accepts any non-blank number.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.DialogSelectionAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.dialog.SelectionDialog
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryCodeResponse.CountryCode
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularEditText
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.lb.auto_fit_textview.AutoResizeTextView

class DealThankMobileActivity : DealThankActivity() {

    override fun setupLabel() {
        super.setupLabel()
        findViewById<AutoResizeTextView>(R.id.mCodeTV).text = LabelManager.getLabel("what_is_your_mobile_no")
        findViewById<SFProDisplayRegularTextView>(R.id.mSectionTV).text = LabelManager.getLabel("verification_question")
        findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).text = LabelManager.getLabel("answer_the_question_to_claim_advert_point")
        findViewById<SFProDisplayRegularEditText>(R.id.mMobileET).hint = "Mobile Number"
    }

    override fun setupView() {
        super.setupView()

        // The result comes back through getCountryCodeSuccess below, which sets the default
        // prefix.
        presenter.getMobileCountryCode()

        findViewById<RelativeLayout>(R.id.mMobilePanel).visibility = View.VISIBLE

        // The list is read from CacheManager when the panel is tapped, so it reflects whatever
        // country codes are cached at that moment.
        findViewById<LinearLayout>(R.id.mPrefixPanel).setOnClickListener {
            SelectionDialog(this,
                object : DialogSelectionAdapter.DialogSelectionAdapterListener<CountryCode> {
                    override fun onItemSelected(selectionItem: CountryCode) {
                        selectedCountryCode = selectionItem
                    }
                },
                true)
                .title(LabelManager.getLabel("prefix"))
                .setList(CacheManager.countryCodeResponseLD.value?.data)
                .show()
        }
    }

    /**
     * Every assignment, including the default from getCountryCodeSuccess, also rewrites the prefix
     * text and reloads the flag image from mobilePath.
     */
    var selectedCountryCode: CountryCode? = null
        set(value) {
            field = value
            findViewById<SFProDisplayRegularTextView>(R.id.mPrefixTV).text = value?.prefixCallingCode
            ImageManager.loadImageWithUrl(this, value?.mobilePath, findViewById<ImageView>(R.id.mPrefixIV), true)
        }

    /**
     * Picks firstCountryCodeInList as the default; a null response assigns null.
     */
    override fun getCountryCodeSuccess(countryCodeResponse: CountryCodeResponse?) {
        super.getCountryCodeSuccess(countryCodeResponse)
        selectedCountryCode = countryCodeResponse?.firstCountryCodeInList
    }

    /**
     * Null until a country code has been set, either by the default or by the dialog.
     */
    override fun getPrefixCode(): String? {
        return selectedCountryCode?.prefixCallingCode
    }

    /**
     * Only rejects an empty or whitespace-only number; the digits and the prefix are not checked
     * here.
     */
    override fun validateAnswer(): Boolean {
        val mobileNo = answer()

        if (mobileNo.isNullOrBlank()) {
            SingleButtonDialog(this)
                .generalErrorDialog(LabelManager.getLabel("please_fill_in_required_field")).show()
            return false
        }

        return true
    }

    /**
     * Returns the raw, untrimmed field text.
     */
    override fun answer(): String? {
        return findViewById<SFProDisplayRegularEditText>(R.id.mMobileET).text.toString()
    }
}
