/*
 * Sends a Qoo10 submission through ProfileInteractor and turns the queued result into a single
 * view callback.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.SubmitQoo10Response

class SubmissionQoo10FragmentPresenterImpl(private val profileInteractor: ProfileInteractor,
                                           var view: SubmissionQoo10FragmentContract.View)
    : SubmissionQoo10FragmentContract.Presenter {

    /**
     * The arguments pass through unchanged. onSuccess reports the response message, and onError
     * reports the message plus data.orderNoList. Both read the response with safe calls, so a null
     * response gives the view null values.
     */
    override fun submitQoo10(countryId: String?, datePurchased: String?, orderList: List<String>?) {

        profileInteractor
                .submitQoo10(countryId, datePurchased, orderList)
                .enqueue(object : ResponseCallback<SubmitQoo10Response>(view) {

                    override fun onSuccess(baseResponse: SubmitQoo10Response?) {
                        view.submitSuccess(baseResponse?.message)
                    }

                    override fun onError(baseResponse: SubmitQoo10Response?) {
                        view.submitError(baseResponse?.message, baseResponse?.data?.orderNoList)
                    }
                })
    }
}
