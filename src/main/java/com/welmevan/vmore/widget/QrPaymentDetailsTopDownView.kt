/*
 * Shows the same wallet payment data as the left-right view, but with the value in the title slot
 * and the label underneath. `setup` also makes this view an equal-weight column inside its parent
 * row.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ScanQrResponse
import com.welmevan.vmore.utils.LabelManager
import kotlinx.android.synthetic.main.qr_payment_details_top_down_view.view.*

class QrPaymentDetailsTopDownView : LinearLayout {

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.qr_payment_details_top_down_view,this,true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.qr_payment_details_top_down_view,this,true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.qr_payment_details_top_down_view,this,true)
    }

    fun setup(walletPayAmt: ScanQrResponse.WalletPayAmt?) {
        // `LayoutParams` here means `LinearLayout.LayoutParams`, so `setup` needs the view to
        // already be in a `LinearLayout` with params set; otherwise the cast fails.
        val param = layoutParams as LayoutParams
        // Width 0 with weight 1 splits the row evenly, so three of these views each take one
        // third.
        param.width = 0
        param.weight = 1f
        layoutParams = param

        // The value goes into `mTitleTV` and the label into `mValueTV`, the opposite of the
        // left-right view.
        mTitleTV.text = walletPayAmt?.value
        mValueTV.text = LabelManager.getLabel(walletPayAmt?.eWalletTypeDesc)

    }
}
