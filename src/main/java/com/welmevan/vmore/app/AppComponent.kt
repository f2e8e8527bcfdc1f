/*
 * Singleton Dagger component built from AppModule. Its provide methods expose the repository,
 * preferences and each interactor to code holding the component, and inject fills VMoreApp's
 * @Inject members. Since every binding is @Singleton, all callers of one component instance share
 * the same objects.
 */
package com.welmevan.vmore.app

import com.welmevan.vmore.app.data.PrefManager
import com.welmevan.vmore.interactor.AuthenticateInteractor
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.LandingInteractor
import com.welmevan.vmore.interactor.NotifyInteractor
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.interactor.ScanQrInteractor
import com.welmevan.vmore.interactor.VmoreProInteractor

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun provideDataRepository(): DataRepository
    fun providePrefManager(): PrefManager
    fun provideNotifyInteractor(): NotifyInteractor
    fun provideCartPaymentInteractor(): CartPaymentInteractor
    fun provideAuthenticateInteractor(): AuthenticateInteractor
    fun providePromoteInteractor(): PromoteInteractor
    fun provideProductInteractor(): ProductInteractor
    fun provideLandingInteractor(): LandingInteractor
    fun provideGeneralInteractor(): GeneralInteractor
    fun provideVmoreProInteractor(): VmoreProInteractor
    fun provideProfileInteractor(): ProfileInteractor
    fun provideScanQrInteractor(): ScanQrInteractor

    fun inject(app: VMoreApp)
}
