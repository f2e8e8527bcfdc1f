/*
 * Dagger module holding the activity, so the presenter it provides, one per ScanQrActivityScope,
 * is bound to that activity as its view.
 */
package com.welmevan.vmore.screen.qrscan

import com.welmevan.vmore.app.ScanQrActivityScope
import com.welmevan.vmore.interactor.ScanQrInteractor

import dagger.Module
import dagger.Provides

@Module
class ScanQrActivityModule(var scanQrActivity: ScanQrActivity) {

    @Provides
    @ScanQrActivityScope
    fun providePresenter(
            scanQrInteractor: ScanQrInteractor) : ScanQrActivityContract.Presenter{
        return ScanQrActivityPresenterImpl(scanQrInteractor, scanQrActivity)
    }

}
