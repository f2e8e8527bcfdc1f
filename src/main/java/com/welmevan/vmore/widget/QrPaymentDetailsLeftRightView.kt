/*
 * Shows a single wallet payment amount from `ScanQrResponse.WalletPayAmt` as a title and a value.
 * Each constructor inflates the same layout directly, so `setup` can be called as soon as the view
 * is created, before it is attached to a parent.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ScanQrResponse
import com.welmevan.vmore.utils.LabelManager
import kotlinx.android.synthetic.main.qr_payment_details_left_right_view.view.*

class QrPaymentDetailsLeftRightView: LinearLayout {

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.qr_payment_details_left_right_view,this,true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.qr_payment_details_left_right_view,this,true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.qr_payment_details_left_right_view,this,true)
    }


    fun setup(walletPayAmt: ScanQrResponse.WalletPayAmt?) {
        // The wallet type description is used as a `LabelManager` key, so the title is the
        // looked-up label rather than the raw description.
        mTitleTV.text = LabelManager.getLabel(walletPayAmt?.eWalletTypeDesc)
        mValueTV.text = walletPayAmt?.value
    }
}
