/*
 * Implements PromoteInteractor by building one request per call with the given pid and an spm
 * value, handing it to the matching DataRepository method and returning the Retrofit Call
 * unexecuted. spm is the hashWithAlgorithm result, with "SHA-1", of the pid followed by a suffix.
 * getDealNote uses the suffix "url", and every other method here uses "text". No state is kept
 * between calls.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.model.request.CheckDealRequest
import com.welmevan.vmore.model.request.DealNoteRequest
import com.welmevan.vmore.model.request.DealShareLinkRequest
import com.welmevan.vmore.model.request.DealVerificationRequest
import com.welmevan.vmore.model.request.RebateDealRequest
import com.welmevan.vmore.model.response.CheckDealResponse
import com.welmevan.vmore.model.response.DealNoteResponse
import com.welmevan.vmore.model.response.DealShareLinkResponse
import com.welmevan.vmore.model.response.DealVerificationResponse
import com.welmevan.vmore.model.response.RebateDealsResponse
import com.welmevan.vmore.utils.hashWithAlgorithm
import retrofit2.Call

class PromoteInteractorImpl(private val dataRepository: DataRepository) : PromoteInteractor {

    override fun getDealNote(pid: String?): Call<DealNoteResponse> {
        return dataRepository.getDealNote(DealNoteRequest().apply {
            this.pid = pid
            // For pid "42" this hashes "42url", while the methods below hash "42text", so the two
            // spm values for the same pid differ. A null pid becomes the text "null" in either
            // template.
            this.spm = "${pid}url".hashWithAlgorithm("SHA-1")
        })
    }

    override fun checkDeals(pid: String?): Call<CheckDealResponse> {
        return dataRepository.checkDeal(CheckDealRequest().apply {
            this.pid = pid
            this.spm = "${pid}text".hashWithAlgorithm("SHA-1")
        })
    }

    override fun getDealShareLink(pid: String?, title: String?): Call<DealShareLinkResponse> {
        return dataRepository.getDealShareLink(DealShareLinkRequest().apply {
            this.pid = pid
            this.spm = "${pid}text".hashWithAlgorithm("SHA-1")
            this.title = title
        })
    }

    override fun getRebateDeals(
        pid: String?,
        authCode: String?,
        authType: String?,
        prefixCode: String?
    ): Call<RebateDealsResponse> {
        return dataRepository.getRebateDeals(RebateDealRequest().apply {
            this.pid = pid
            // The authorisation code, its type and the prefix code are copied unchecked beside pid
            // and spm.
            this.spm = "${pid}text".hashWithAlgorithm("SHA-1")
            this.authCode = authCode
            this.authType = authType
            this.prefixCode = prefixCode
        })
    }

    override fun getVerification(pid: String?): Call<DealVerificationResponse> {
        return dataRepository.getDealVerificationCode(DealVerificationRequest().apply {
            this.pid = pid
            this.spm = "${pid}text".hashWithAlgorithm("SHA-1")
        })
    }

}
