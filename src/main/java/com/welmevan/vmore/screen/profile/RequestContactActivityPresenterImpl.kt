/*
 * Forwards a contact request to ProfileInteractor, enqueues the call and passes the outcome back
 * to the view.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.RequestContactResponse

class RequestContactActivityPresenterImpl(var view: RequestContactActivityContract.View,
                                                  private val profileInteractor: ProfileInteractor): RequestContactActivityContract.Presenter {

    override fun requestContact(contactUsername: String?, tsId: String?, content: String?) {
        profileInteractor.requestContact(contactUsername, tsId, content)
                .enqueue(object : ResponseCallback<RequestContactResponse>(view) {
                    override fun onSuccess(baseResponse: RequestContactResponse?) {
                        view.onRequestContactSuccess(baseResponse)
                    }

                    override fun onError(baseResponse: RequestContactResponse?) {
                        // This hands the response to a BaseResponse parameter, which compiles
                        // because RequestContactResponse is a BaseResponse.
                        view.onRequestContactError(baseResponse)
                    }
                })
    }
}
