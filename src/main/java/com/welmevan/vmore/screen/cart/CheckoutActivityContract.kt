/*
 * Defines the two sides of the checkout screen's presenter and view pairing. The presenter starts
 * each request: loading the checkout, submitting payment, checking order status, verifying the
 * secondary password, and applying a voucher. It reports each outcome through a matching success
 * or failure method on the view. The presenter also exposes a voucher collection that keeps the
 * vouchers accepted so far.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.model.response.NewPaymentResponse
import com.welmevan.vmore.model.response.OrderStatusResponse
import com.welmevan.vmore.model.response.VerifySecondaryPasswordResponse
import com.welmevan.vmore.model.response.VerifyVoucherCodeResponse
import com.welmevan.vmore.widget.CheckoutPointPaymentPanel

interface CheckoutActivityContract {

    interface View : BaseView {
        fun getCheckoutSuccess(checkoutResponse : CheckoutResponse?)
        fun getCheckoutError(checkoutResponse : CheckoutResponse?)
        fun onSubmitPaymentSuccess(paymentResponse: NewPaymentResponse?)
        fun onSubmitPaymentFailed(paymentResponse: NewPaymentResponse?)
        /**
         * After one order status check, at most one of these three is called, chosen by the
         * returned status. No call is made for any other status or when the request errors.
         */
        fun paymentSuccess(orderStatusResponse: OrderStatusResponse?)
        fun paymentPending(orderStatusResponse: OrderStatusResponse?)
        fun paymentFailed(orderStatusResponse: OrderStatusResponse?)
        fun verifySecondaryPasswordSuccess(verifySecondaryResponse: VerifySecondaryPasswordResponse?)
        fun verifySecondaryPasswordFailed(verifySecondaryResponse: VerifySecondaryPasswordResponse?)
        /**
         * Unlike the other callbacks, success receives only the voucher data and failure receives
         * only a message string.
         */
        fun verifyVoucherCodeSuccess(verifyVoucherCodeResponse :VerifyVoucherCodeResponse.Data?)
        fun verifyVoucherCodeError(msg: String?)
    }

    interface Presenter {
        /**
         * The type is the implementation's nested class, so this contract depends on
         * CheckoutActivityPresenterImpl.
         */
        var voucherCollection :CheckoutActivityPresenterImpl.VoucherCollection
        fun getCheckout(aid : String?)
        fun checkOrderStatus(orderNo : String?)
        fun submitPayment(productType: String?,
                          deliveryOption: MutableList<String>?,
                          preferenceList: MutableList<String>?,
                          defaultShippingId: String?,
                          defaultBillingId: String?,
                          promoCode: String?,
                          sid: String?,
                          walletList: MutableList<CheckoutPointPaymentPanel>?,
                          totalDisc: String?,
                          voucherType: String?,
                          voucherCode: String?)
        fun verifySecondaryPassword(password: String?)
        fun applyVoucherCode(voucherCode: String?)
    }

}
