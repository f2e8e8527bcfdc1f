/*
 * Forwards each checkout request to the cart payment interactor, enqueues the call and routes the
 * asynchronous result to the matching view callback. Voucher codes first pass a local duplicate
 * check against the vouchers already accepted, and only then go to the server. Accepted vouchers
 * are recorded in voucherCollection. It keeps one running total for free-coffee vouchers and
 * another for all other vouchers, plus a flag once a free-coffee voucher is in. Nothing here
 * clears the collection, so its totals grow across every applyVoucherCode call unless a caller
 * assigns a new one.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.model.response.NewPaymentResponse
import com.welmevan.vmore.model.response.OrderStatusResponse
import com.welmevan.vmore.model.response.VerifySecondaryPasswordResponse
import com.welmevan.vmore.model.response.VerifyVoucherCodeResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.CheckoutPointPaymentPanel

class CheckoutActivityPresenterImpl(val view: CheckoutActivityContract.View,
                                  private val cartPaymentInteractor: CartPaymentInteractor)
    : CheckoutActivityContract.Presenter {

    override fun getCheckout(aid: String?) {
        cartPaymentInteractor.checkout(aid).enqueue(object : ResponseCallback<CheckoutResponse>(view) {
            override fun onSuccess(response: CheckoutResponse?) {
                view.getCheckoutSuccess(response)
            }

            override fun onError(response: CheckoutResponse?) {
                view.getCheckoutError(response)
            }
        })
    }

    override fun submitPayment(
        productType: String?,
        deliveryOption: MutableList<String>?,
        preferenceList: MutableList<String>?,
        defaultShippingId: String?,
        defaultBillingId: String?,
        promoCode: String?,
        sid: String?,
        walletList: MutableList<CheckoutPointPaymentPanel>?,
        totalDisc: String?,
        voucherType: String?,
        voucherCode: String?
    ) {
        // The arguments are passed through in the same order, unchanged.
        cartPaymentInteractor.submitPayment(productType, deliveryOption, preferenceList,
            defaultShippingId, defaultBillingId, promoCode, sid, walletList, totalDisc, voucherType, voucherCode
        )
            .enqueue(object :
                ResponseCallback<NewPaymentResponse>(view) {
                override fun onSuccess(response: NewPaymentResponse?) {
                    view.onSubmitPaymentSuccess(response)
                }

                override fun onError(response: NewPaymentResponse?) {
                    view.onSubmitPaymentFailed(response)
                }
            })
    }

    override fun verifySecondaryPassword(password: String?) {
        cartPaymentInteractor.verifySecondaryPassword(password)
            .enqueue(object :
                ResponseCallback<VerifySecondaryPasswordResponse>(view) {
                override fun onSuccess(response: VerifySecondaryPasswordResponse?) {
                    view.verifySecondaryPasswordSuccess(response)
                }

                override fun onError(response: VerifySecondaryPasswordResponse?) {
                    view.verifySecondaryPasswordFailed(response)
                }
            })
    }

    /**
     * Shared state between applyVoucherCode, isNotDuplicate and applyValidVoucher. It is settable
     * through the contract, so assigning a fresh instance resets all totals.
     */
    override var voucherCollection :VoucherCollection = VoucherCollection()

    class VoucherCollection {
        // Set only when a free_coffee voucher is accepted. After that, any further free_coffee
        // voucher is rejected, even one with a different code.
        var freeCoffee = false
        // Each amount string is parsed as a Double; a null or unparseable amount adds 0.0. For
        // example, accepting free-coffee "3.50" then a product voucher "10" gives 3.5 here and
        // 10.0 in productVoucherAmount.
        var freeCoffeeAmount : Double = 0.0
        var productVoucherAmount : Double = 0.0
        // Accepted vouchers in order. isNotDuplicate scans this list, so a code is refused locally
        // once it is here.
        var voucherDetailList :MutableList<VerifyVoucherCodeResponse.Data> = ArrayList()
    }

    override fun applyVoucherCode(voucherCode: String?) {
        // The duplicate check runs before the network call, so a code that is already in the list
        // never reaches the server.
        if(isNotDuplicate(voucherCode)) {
            cartPaymentInteractor.applyVoucherCode(voucherCode)
                .enqueue(object : ResponseCallback<VerifyVoucherCodeResponse>(view) {
                    override fun onSuccess(response: VerifyVoucherCodeResponse?) {
                        // A null response or missing type falls to the else branch and is treated
                        // as a product voucher.
                        val voucherType =response?.data?.voucherType
                        // Only one free coffee voucher may be applied per checkout
                        if(voucherType == "free_coffee") {
                            // The rejected voucher is neither added to the list nor counted.
                            if(voucherCollection.freeCoffee) {
                                view.verifyVoucherCodeError(
                                    LabelManager.getLabel(
                                        "similar_promo_code_already_applied"
                                    )
                                )
                            }
                            else {
                                voucherCollection.freeCoffee = true
                                applyValidVoucher(response?.data)
                            }
                        }
                        else {
                            applyValidVoucher(response?.data)
                        }
                    }

                    override fun onError(response: VerifyVoucherCodeResponse?) {
                        // The server's message is passed through as is and may be null.
                        view.verifyVoucherCodeError(response?.message)
                    }
                })
        } else {
            // Shown when the same code is already in voucherDetailList.
            view.verifyVoucherCodeError(
                LabelManager.getLabel(
                    "promo_code_already_applied"
                ))
        }
    }

    /**
     * A linear scan with exact string equality, so codes differing only in case count as
     * different. A null code matches a stored voucher whose code is null.
     */
    fun isNotDuplicate(voucherCode: String?) :Boolean {
        for(data in voucherCollection.voucherDetailList) {
            if(data.voucherCode == voucherCode) {
                return false
            }
        }
        return true
    }

    fun applyValidVoucher(voucher :VerifyVoucherCodeResponse.Data?) {
        if(voucher?.voucherType == "free_coffee")
            // voucher is known to be non-null here, because its type equals "free_coffee".
            voucherCollection.let { it.freeCoffeeAmount += voucher.amount?.toDoubleOrNull() ?: 0.0 }
        else
            voucherCollection.let { it.productVoucherAmount += voucher?.amount?.toDoubleOrNull() ?: 0.0 }

        // A null voucher adds nothing to the list, yet the view below is still notified with null.
        voucher?.let {
            voucherCollection.voucherDetailList.add(it)
        }

        view.verifyVoucherCodeSuccess(voucher)
    }

    override fun checkOrderStatus(orderNo: String?) {
        cartPaymentInteractor.checkOrderStatus(orderNo).enqueue(object : ResponseCallback<OrderStatusResponse>(view) {
            override fun onSuccess(response: OrderStatusResponse?) {
                // Matching ignores case. A null status equals none of the three values, so no view
                // method is called, as with any other unknown status.
                if(response?.data?.status.equals("success", true)) {
                    view.paymentSuccess(response)
                } else if(response?.data?.status.equals("pending", true)) {
                    view.paymentPending(response)
                } else if(response?.data?.status.equals("fail", true)) {
                    view.paymentFailed(response)
                }
            }

            // Errors are ignored here, so the view gets no order status callback.
            override fun onError(baseResponse: OrderStatusResponse?) {

            }
        })
    }
}
