/*
 * Shows one payment gateway as a logo in a bordered box. A yellow border marks the selected method
 * and a grey border marks the others. Taps are reported to the listener.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.PaymentAdapter
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.utils.ImageManager

class CheckoutPaymentMethodViewHolder(val context: Context?, itemView: View) :
    RecyclerView.ViewHolder(
        itemView
    ) {
    fun bind(
        paymentGateway: CheckoutResponse.Data.PaymentGateway?,
        selectedMethod: CheckoutResponse.Data.PaymentGateway?,
        listener: PaymentAdapter.PaymentAdapterListener
    ) {
        ImageManager.loadImageWithUrl(
            context,
            paymentGateway?.imgPath,
            itemView.findViewById<ImageView>(R.id.mPaymentIV),
            true
        )
        // Uses Kotlin == (equals), so two null gateways also count as selected.
        itemView.findViewById<RelativeLayout>(R.id.mRoot).setBackgroundResource(
            if (paymentGateway == selectedMethod) R.drawable.background_rect_border_yellow_radius_6 else R.drawable.background_rect_border_grey
        )
        // The border is not changed here. It changes only on a later bind with a new
        // selectedMethod.
        itemView.setOnClickListener { listener.onPaymentMethodSelect(paymentGateway) }
    }

}
