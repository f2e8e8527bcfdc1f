/*
 * A checkout panel that shows an icon, a label and a formatted address, built from the
 * checkout_address_panel layout. Each constructor inflates the layout and makes the warning icon
 * open a dialog titled with the app name, carrying an address-responsibility message. Call
 * isBilling or isShipping after construction to pick the icon and label and to hide or show that
 * warning icon. withAddress fills the address text on its own, using the email from the cached
 * profile.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.utils.LabelManager

class CheckoutAddressPanel : RelativeLayout {

    /**
     * The same inflation and click wiring is repeated in all three constructors, so any change to
     * the warning dialog must be made in each one.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.checkout_address_panel, this, true)

        (findViewById<ImageView>(R.id.mWarningIV)).setOnClickListener(object : OnClickListener{
            override fun onClick(p0: View?) {
                // getContext() returns the context the panel was built with, so the dialog opens
                // in the panel's own window.
                SingleButtonDialog(getContext())
                    .action(LabelManager.getLabel("ok"))
                    .title(getContext().getString(R.string.app_name))
                    .message(LabelManager.getLabel("wrong_lack_of_address_will_result_in_missing_parcel_at_user_own_responsibility"))
                    .show()
            }
        })
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.checkout_address_panel, this, true)

        (findViewById<ImageView>(R.id.mWarningIV)).setOnClickListener(object : OnClickListener{
            override fun onClick(p0: View?) {
                SingleButtonDialog(getContext())
                    .action(LabelManager.getLabel("ok"))
                    .title(getContext().getString(R.string.app_name))
                    .message(LabelManager.getLabel("wrong_lack_of_address_will_result_in_missing_parcel_at_user_own_responsibility"))
                    .show()
            }
        })
    }
    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.checkout_address_panel, this, true)

        (findViewById<ImageView>(R.id.mWarningIV)).setOnClickListener(object : OnClickListener{
            override fun onClick(p0: View?) {
                SingleButtonDialog(getContext())
                    .action(LabelManager.getLabel("ok"))
                    .title(getContext().getString(R.string.app_name))
                    .message(LabelManager.getLabel("wrong_lack_of_address_will_result_in_missing_parcel_at_user_own_responsibility"))
                    .show()
            }
        })
    }

    /**
     * Hiding the warning icon leaves billing mode without the address warning. Whichever mode
     * method runs last decides the look.
     */
    fun isBilling() {
        (findViewById<ImageView>(R.id.mIconIV)).setImageResource(R.mipmap.icon_checkout_billing)
        (findViewById<SFProDisplayMediumTextView>(R.id.mLabelTV)).setText(LabelManager.getLabel("billing_address"))
        (findViewById<ImageView>(R.id.mWarningIV)).visibility = View.GONE
    }

    /**
     * Shipping mode shows the warning icon, so the dialog wired in the constructors can be
     * reached.
     */
    fun isShipping() {
        (findViewById<ImageView>(R.id.mIconIV)).setImageResource(R.mipmap.icon_checkout_shipping)
        (findViewById<SFProDisplayMediumTextView>(R.id.mLabelTV)).setText(LabelManager.getLabel("shipping_address"))
        (findViewById<ImageView>(R.id.mWarningIV)).visibility = View.VISIBLE
    }

    /**
     * A null address, or a profile LiveData that holds no value yet, passes null through; the text
     * view then shows empty text.
     */
    fun withAddress(address: ProfileResponse.Data.Address?) {
        (findViewById<SFProDisplayRegularTextView>(R.id.mAddressTV)).setText(address?.getDisplayAddress(CacheManager.userProfileLD.value?.profile?.email))
    }
}
