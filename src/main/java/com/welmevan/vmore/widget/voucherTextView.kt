/*
 * A voucher label that, when built with a verification result, shows the voucher code followed by
 * its formatted price. The attribute-based constructors inflate nothing.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.VerifyVoucherCodeResponse
import com.welmevan.vmore.utils.ProductManager
import kotlinx.android.synthetic.main.voucher_textview.view.*

class voucherTextView : LinearLayout {

    constructor(context: Context?, data: VerifyVoucherCodeResponse.Data?):super(context) {
        LayoutInflater.from(context).inflate(R.layout.voucher_textview, this, true)
        // If data or the code is null, Kotlin's string concatenation writes null in its place. The
        // text then reads "null - " followed by whatever getDisplayPrice returns.
        mTitleTV.setText(data?.voucherCode + " - " + ProductManager.getDisplayPrice(data?.currencyCode, data?.amount))
    }

    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
    }

}
