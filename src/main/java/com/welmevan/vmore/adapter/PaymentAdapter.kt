/*
 * Lists checkout payment gateways. Each bind hands the holder its gateway, the current
 * selectedMethod and the listener, so the holder can compare against the selection and report
 * through onPaymentMethodSelect. The adapter itself only stores the selection.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.viewholder.CheckoutPaymentMethodViewHolder

class PaymentAdapter(mContext: Context, val listener: PaymentAdapterListener) :
    BaseAdapter<CheckoutResponse.Data.PaymentGateway>(mContext) {

    //currently selected payment method
    var selectedMethod: CheckoutResponse.Data.PaymentGateway? = null

    interface PaymentAdapterListener {
        fun onPaymentMethodSelect(gateway: CheckoutResponse.Data.PaymentGateway?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The listener is not given at creation; it reaches holders on every bind instead.
        return CheckoutPaymentMethodViewHolder(
            mContext, LayoutInflater.from(mContext)
                .inflate(R.layout.viewholder_checkout_payment_method, parent, false)
        )
    }

    /**
     * selectedMethod is read only here, so a changed value shows only on rows that are bound
     * again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CheckoutPaymentMethodViewHolder)?.bind(
            getItem(position),
            selectedMethod,
            listener
        )
    }

}
