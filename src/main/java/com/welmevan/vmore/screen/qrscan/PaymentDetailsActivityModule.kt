/*
 * Supplies the screen's presenter. The activity given to the constructor serves as its view, and
 * Dagger passes in the ScanQrInteractor. The scope keeps one presenter per component.
 */
package com.welmevan.vmore.screen.qrscan

import com.welmevan.vmore.app.PaymentDetailsActivityScope
import com.welmevan.vmore.interactor.ScanQrInteractor
import dagger.Module
import dagger.Provides

@Module
class PaymentDetailsActivityModule(var paymentDetailsActivity: PaymentDetailsActivity) {

    @Provides
    @PaymentDetailsActivityScope
    fun providePresenter(scanQrInteractor: ScanQrInteractor): PaymentDetailsActivityContract.Presenter {
        return PaymentDetailsActivityPresenterImpl(scanQrInteractor, paymentDetailsActivity)
    }
}
