/*
 * Declares the deal operations that PromoteInteractorImpl implements: deal notes, deal checks,
 * share links, rebate deals and verification codes. Each is keyed by a pid and returns an
 * unexecuted Retrofit Call.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.model.response.CheckDealResponse
import com.welmevan.vmore.model.response.DealNoteResponse
import com.welmevan.vmore.model.response.DealShareLinkResponse
import com.welmevan.vmore.model.response.DealVerificationResponse
import com.welmevan.vmore.model.response.RebateDealsResponse
import retrofit2.Call

interface PromoteInteractor {

    fun getDealNote(pid: String?): Call<DealNoteResponse>

    fun checkDeals(pid: String?): Call<CheckDealResponse>

    fun getDealShareLink(pid: String?, title: String?): Call<DealShareLinkResponse>

    fun getRebateDeals(pid: String?, authCode: String?, authType: String?, prefixCode: String?): Call<RebateDealsResponse>

    fun getVerification(pid: String?): Call<DealVerificationResponse>

}
