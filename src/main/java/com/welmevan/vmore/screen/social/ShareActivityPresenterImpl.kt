/*
 * Sends the QR request through ProfileInteractor and passes the result to the view. Success hands
 * over the path of the first returned item, while error responses and connection failures each go
 * to their own view method. The view is also given to ResponseCallback itself.
 */
package com.welmevan.vmore.screen.social

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.QrGenerateResponse

class ShareActivityPresenterImpl(private val profileInteractor: ProfileInteractor, var view: ShareActivityContract.View) : ShareActivityContract.Presenter {
    override fun generateQr(link: String, qrLogoLink: String?) {
        profileInteractor.generateShareQr(link, qrLogoLink).enqueue(object : ResponseCallback<QrGenerateResponse>(view){
            override fun onSuccess(baseResponse: QrGenerateResponse?) {
                // A null response, null data or an empty list all give a null path.
                view.onGenerateQrSuccess(baseResponse?.data?.firstOrNull()?.pathTo)
            }

            override fun onError(baseResponse: QrGenerateResponse?) {
                view.onGenerateQrError()
            }

            override fun onInternetSucks() {
                view.onInternetError()
            }

        })
    }
}
