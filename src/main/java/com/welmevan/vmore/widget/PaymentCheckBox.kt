/*
 * Shows a payment option as an image next to a checkbox. A tap on the image is forwarded as a
 * checkbox click. Assigning paymentType loads its image, and onPaymentClickListener reports
 * checkbox clicks along with the paymentType current at click time.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CartListingResponse.Data.PaymentType
import com.welmevan.vmore.utils.ImageManager
import kotlinx.android.synthetic.main.payment_checkbox.view.*

class PaymentCheckBox : LinearLayout {

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.payment_checkbox, this, true)
        // Must run after inflation, because mImageView only exists once the layout is attached.
        initializeViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.payment_checkbox, this, true)
        initializeViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.payment_checkbox, this, true)
        initializeViews()
    }

    private fun initializeViews() {
        mImageView.setOnClickListener {
            // performClick toggles the box and runs its click listener, so an image tap behaves
            // like a tap on the box.
            mCheckBox.performClick()
        }
    }

    var paymentType: PaymentType? = null
        set(value) {
            field = value

            // The image is reloaded on every assignment; a null type passes a null path.
            ImageManager.loadImageWithUrl(context, value?.imgPath, mImageView, true)
        }

    var onPaymentClickListener: OnPaymentClickListener? = null
        set(value) {
            field = value

            // Setting null leaves an earlier click handler attached, but that handler then finds
            // the listener null and does nothing.
            if (field != null) {
                mCheckBox.setOnClickListener {
                    onPaymentClickListener?.onItemClick(paymentType)
                }
            }
        }

    fun isChecked(checked: Boolean) {
        // Changes the check state without running the click listener, so onItemClick is not
        // reported.
        mCheckBox.isChecked = checked
    }

    interface OnPaymentClickListener {
        fun onItemClick(paymentType: PaymentType?)
    }

}
