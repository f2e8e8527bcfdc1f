/*
 * Shows a bottom sheet with five radio buttons, each mapped to a sort key string. The button
 * matching selectedSort is checked before any listener is attached. After that, a check made by
 * the user reports its key through the listener, and the sheet closes shortly after.
 */
package com.welmevan.vmore.screen.landing.retail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevan.vmore.R
import com.welmevan.vmore.listener.BottomSortFragmentListener
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

@SuppressLint("UseRequireInsteadOfGet")
class BottomRetailSortFragment(
    val bottomSortFragmentListener: BottomSortFragmentListener?,
    val selectedSort: String?
) : BottomSheetDialogFragment(), CompoundButton.OnCheckedChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set before the dialog is created so that it takes effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_bottom_retail_sort, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The titles come from LabelManager keys.
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel("sort_by")
        requireView().findViewById<RadioButton>(R.id.mPriceHighLowRB).text = LabelManager.getLabel("price:_high_to_low")
        requireView().findViewById<RadioButton>(R.id.mPriceLowHightRB).text = LabelManager.getLabel("price:_low_to_high")
        requireView().findViewById<RadioButton>(R.id.mNameAZRB).text = LabelManager.getLabel("name:_a-z")
        requireView().findViewById<RadioButton>(R.id.mNameZARB).text = LabelManager.getLabel("name:_z-a")
        requireView().findViewById<RadioButton>(R.id.mLatestRB).text = LabelManager.getLabel("latest")

        // A null or unknown key leaves every button unchecked.
        when (selectedSort) {
            "price_des" -> requireView().findViewById<RadioButton>(R.id.mPriceHighLowRB).isChecked = true
            "price_asc" -> requireView().findViewById<RadioButton>(R.id.mPriceLowHightRB).isChecked = true
            "name_asc" -> requireView().findViewById<RadioButton>(R.id.mNameAZRB).isChecked = true
            "name_des" -> requireView().findViewById<RadioButton>(R.id.mNameZARB).isChecked = true
            "newest_des" -> requireView().findViewById<RadioButton>(R.id.mLatestRB).isChecked = true
        }

        // Listeners are attached only after the preselection, so the isChecked set above does not
        // call applySort or dismiss the sheet.
        requireView().findViewById<RadioButton>(R.id.mPriceHighLowRB).setOnCheckedChangeListener(this)
        requireView().findViewById<RadioButton>(R.id.mPriceLowHightRB).setOnCheckedChangeListener(this)
        requireView().findViewById<RadioButton>(R.id.mNameAZRB).setOnCheckedChangeListener(this)
        requireView().findViewById<RadioButton>(R.id.mNameZARB).setOnCheckedChangeListener(this)
        requireView().findViewById<RadioButton>(R.id.mLatestRB).setOnCheckedChangeListener(this)
    }

    /**
     * Fires for both the unchecked and the checked button; only the newly checked one, with
     * isChecked true, reports its sort key.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // buttonView is compared by identity with each button looked up fresh from the view, so at
        // most one branch matches.
        when {
            buttonView == requireView().findViewById<RadioButton>(R.id.mPriceHighLowRB) && isChecked -> bottomSortFragmentListener?.applySort("price_des")
            buttonView == requireView().findViewById<RadioButton>(R.id.mPriceLowHightRB) && isChecked -> bottomSortFragmentListener?.applySort("price_asc")
            buttonView == requireView().findViewById<RadioButton>(R.id.mNameAZRB) && isChecked -> bottomSortFragmentListener?.applySort("name_asc")
            buttonView == requireView().findViewById<RadioButton>(R.id.mNameZARB) && isChecked -> bottomSortFragmentListener?.applySort("name_des")
            buttonView == requireView().findViewById<RadioButton>(R.id.mLatestRB) && isChecked -> bottomSortFragmentListener?.applySort("newest_des")
        }

        // A dismiss is posted on every callback, including the one for the button being unchecked.
        // dismissAllowingStateLoss does not throw if the fragment state was already saved during
        // the 500 ms wait.
        Handler().postDelayed({
            dismissAllowingStateLoss()
        }, 500)
    }
}
