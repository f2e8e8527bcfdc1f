/*
 * Pairs requests with view callbacks for the package order detail screen. One payment info request
 * produces package, card and reward passport callbacks, or one error. The status check and the
 * payment edit each have a success and an error callback.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.DocStatusResponse
import com.welmevan.vmore.model.response.PaymentResponse
import com.welmevan.vmore.model.response.ReloadPaymentResponse

interface PackageOrderDetailActivityContract {
    interface View : BaseView {
        /**
         * `isEwalletAvailable` is computed by the presenter from the e-wallet balance and the
         * package total.
         */
        fun getReloadPaymentRewardPassport(rewardPassport: ReloadPaymentResponse.Data.RewardPassport?, isEwalletAvailable: Boolean)

        fun getReloadPaymentPackage(reloadPackage: ReloadPaymentResponse.Data.ReloadPackage?)

        fun getReloadPaymentCard(paymentCard: List<ReloadPaymentResponse.Data.PaymentCard>?)

        fun getReloadPaymentInfoError(msg: String?)

        fun checkStatusSuccess(docStatusResponse: DocStatusResponse?)

        fun checkStatusError(msg: String?)

        fun editReloadPaymentSuccess(paymentResponse: PaymentResponse?)

        /**
         * Unlike the other error callbacks, this one receives the whole response, not just its
         * message.
         */
        fun editReloadPaymentError(baseResponse: BaseResponse?)
    }

    interface Presenter {
        fun getVmoreSubscriptionPaymentInfo(prdMasterId: String)

        fun checkDocStatus(salesOrder: String?)

        fun editVmoreSubscriptionPayment(countryId: String?, prdMasterId: String?, paymentMethod: String?, autoDeduct: String?, referralAmount: String?, rebateAmount: String?)
    }
}
