/*
 * Presenter that forwards three screen requests through VmoreProInteractor and passes each result
 * to the view. It keeps no state and no call handle, so each request is independent and cannot be
 * cancelled here. Payment info is split into three view callbacks; status and edit results pass
 * straight through.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.VmoreProInteractor
import com.welmevan.vmore.model.response.DocStatusResponse
import com.welmevan.vmore.model.response.PaymentResponse
import com.welmevan.vmore.model.response.ReloadPaymentResponse
import com.welmevan.vmore.utils.CalcManager

class PackageOrderDetailActivityPresenterImpl (
    private val vmoreProInteractor: VmoreProInteractor,
    var view: PackageOrderDetailActivityContract.View
) : PackageOrderDetailActivityContract.Presenter {

    override fun getVmoreSubscriptionPaymentInfo(prdMasterId: String) {
        vmoreProInteractor.getVmorePaymentInfo(prdMasterId).enqueue(object : ResponseCallback<ReloadPaymentResponse>(view) {
            override fun onSuccess(baseResponse: ReloadPaymentResponse?) {
                // Only the first reload package is used. It is null when the response is null or
                // the list is missing or empty.
                val reloadPackage = if (baseResponse != null) { baseResponse.data?.reloadPackage?.firstOrNull() } else null
                // The view is called in a fixed order: package, then cards, then reward passport.
                view.getReloadPaymentPackage(reloadPackage)
                view.getReloadPaymentCard(baseResponse?.data?.paymentCard)
                // The flag is CalcManager.compareGreaterEqual of the e-wallet balance against the
                // first package's total; either value may be null.
                view.getReloadPaymentRewardPassport(baseResponse?.data?.rewardPassport,
                    CalcManager.compareGreaterEqual(baseResponse?.data?.rewardPassport?.totalEwalletBalance(), reloadPackage?.totalAmount))
            }

            override fun onError(baseResponse: ReloadPaymentResponse?) {
                view.getReloadPaymentInfoError(baseResponse?.message)
            }
        })
    }

    override fun checkDocStatus(salesOrder: String?) {
        vmoreProInteractor.checkDocStatus(salesOrder).enqueue(object : ResponseCallback<DocStatusResponse>(view) {
            override fun onSuccess(baseResponse: DocStatusResponse?) {
                view.checkStatusSuccess(baseResponse)
            }

            override fun onError(baseResponse: DocStatusResponse?) {
                view.checkStatusError(baseResponse?.message)
            }
        })
    }

    override fun editVmoreSubscriptionPayment(
        countryId: String?,
        prdMasterId: String?,
        paymentMethod: String?,
        autoDeduct: String?,
        referralAmount: String?,
        rebateAmount: String?
    ) {
        // All six arguments are passed unchanged, nulls included; on error the view gets the full
        // response.
        vmoreProInteractor.editVmorePayment(countryId, prdMasterId, paymentMethod, autoDeduct, referralAmount, rebateAmount).enqueue(object : ResponseCallback<PaymentResponse>(view) {
            override fun onSuccess(baseResponse: PaymentResponse?) {
                view.editReloadPaymentSuccess(baseResponse)
            }

            override fun onError(baseResponse: PaymentResponse?) {
                view.editReloadPaymentError(baseResponse)
            }
        })
    }
}
