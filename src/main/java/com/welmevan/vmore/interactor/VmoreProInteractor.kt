/*
 * Declares the subscription operations for the pro plan, each returning a Retrofit Call for the
 * caller to run. Every argument is a nullable String, so amounts and flags travel as text.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.DocStatusResponse
import com.welmevan.vmore.model.response.PaymentResponse
import com.welmevan.vmore.model.response.ReloadPaymentResponse
import com.welmevan.vmore.model.response.VMoreProInfoResponse
import retrofit2.Call

interface VmoreProInteractor {

    /// vmore pro
    fun getSubscriptionPackage(): Call<VMoreProInfoResponse>
    /**
     * Both amounts are optional: a null or blank amount leaves its wallet entry out of the
     * request.
     */
    fun editVmorePayment(countryId: String?,
        prdMasterId: String?,
        paymentMethod: String?,
        autoDeduct: String?,
        referralAmount: String?,
        rebateAmount: String?
    ): Call<PaymentResponse>
    fun getVmorePaymentInfo(prdMasterId: String?): Call<ReloadPaymentResponse>
    fun checkDocStatus(salesOrder: String?): Call<DocStatusResponse>
    fun updateVmoreProSubscriptionStatus(autoDeduct: String?): Call<BaseResponse>
}
