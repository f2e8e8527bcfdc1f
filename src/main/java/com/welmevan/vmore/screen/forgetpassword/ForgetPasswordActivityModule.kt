/*
 * Supplies the forgot-password presenter and wires the activity passed to the constructor in as
 * its view, so results reach that screen. The scope annotation keeps one presenter per component.
 */
package com.welmevan.vmore.screen.forgetpassword

import com.welmevan.vmore.app.ForgetPasswordActivityScope
import com.welmevan.vmore.interactor.AuthenticateInteractor
import dagger.Module
import dagger.Provides

@Module
class ForgetPasswordActivityModule(var forgetPasswordActivity: ForgetPasswordActivity) {

    @ForgetPasswordActivityScope
    @Provides
    fun providePresenter(authenticateInteractor: AuthenticateInteractor): ForgetPasswordActivityContract.Presenter = ForgetPasswordActivityPresenterImpl(authenticateInteractor, forgetPasswordActivity)
}
