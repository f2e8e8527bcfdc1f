/*
 * Turns subscription arguments into repository requests and returns the repository's Call without
 * running it. Most operations wrap their arguments in a request object. The payment edit instead
 * builds a key map, which allows array-style keys for the payment method and the wallet entries.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.model.request.BaseRequest
import com.welmevan.vmore.model.request.ReloadPaymentRequest
import com.welmevan.vmore.model.request.UpdateVmoreProRequest
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.DocStatusResponse
import com.welmevan.vmore.model.response.PaymentResponse
import com.welmevan.vmore.model.response.ReloadPaymentResponse
import com.welmevan.vmore.model.response.VMoreProInfoResponse
import retrofit2.Call

class VmoreProInteractorImpl(
    private val dataRepository: DataRepository
) : VmoreProInteractor {

    override fun getSubscriptionPackage(): Call<VMoreProInfoResponse> {
        return dataRepository.getVMoreProInfo(BaseRequest())
    }

    override fun editVmorePayment(countryId: String?,
        prdMasterId: String?,
        paymentMethod: String?,
        autoDeduct: String?,
        referralAmount: String?,
        rebateAmount: String?
    ): Call<PaymentResponse> {
        // LinkedHashMap keeps keys in insertion order. Being a map and not a BaseRequest, it
        // carries no lang_code, and country_id comes from the argument rather than the cache.
        val request = LinkedHashMap<String, String?>()
        request["country_id"] = countryId
        request["prd_master_id"] = prdMasterId
        // Only the payment method is skipped when null; country_id, prd_master_id and auto_deduct
        // are stored even when null.
        if (paymentMethod != null) {
            request["payment_method[0]"] = paymentMethod
        }
        // Slots are fixed: referral always uses index 0 and rebate index 1. For example, a blank
        // referral and a rebate of "5" give only ewallet_type[1]=reward and pay_amount[1]=5.
        if (!referralAmount.isNullOrBlank()) {
            request["ewallet_type[0]"] = "cc"
            request["pay_amount[0]"] = referralAmount
        }
        if (!rebateAmount.isNullOrBlank()) {
            request["ewallet_type[1]"] = "reward"
            request["pay_amount[1]"] = rebateAmount
        }
        // Terms acceptance is always sent as "agree"; nothing here asks the user.
        request["terms_conditions"] = "agree"
        request["auto_deduct"] = autoDeduct
        return dataRepository.editVmoreProPayment(request)
    }

    override fun getVmorePaymentInfo(prdMasterId: String?): Call<ReloadPaymentResponse> {
        val request = ReloadPaymentRequest()
        request.prdMasterId = prdMasterId
        return dataRepository.getVmoreProPayment(request)
    }

    override fun checkDocStatus(salesOrder: String?): Call<DocStatusResponse> {
        return dataRepository.checkDocStatus(salesOrder)
    }

    override fun updateVmoreProSubscriptionStatus(autoDeduct: String?): Call<BaseResponse> {
        val request = UpdateVmoreProRequest()
        request.autoDeduct = autoDeduct
        return dataRepository.updateVmoreProSubscriptionStatus(request)
    }
}
