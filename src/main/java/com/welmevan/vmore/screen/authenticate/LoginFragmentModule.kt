/*
 * Supplies the login presenter, wiring the fragment in as its view together with both interactors
 * taken from the component's graph.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.app.LoginFragmentScope
import com.welmevan.vmore.interactor.AuthenticateInteractor
import com.welmevan.vmore.interactor.GeneralInteractor

import dagger.Module
import dagger.Provides

@Module
class LoginFragmentModule (var loginFragment: LoginFragment) {

    /**
     * Scoped, so one component hands out a single presenter instance for the fragment it was built
     * with.
     */
    @LoginFragmentScope
    @Provides
    fun providePresenter(
            authenticateInteractor: AuthenticateInteractor,
            generalInteractor: GeneralInteractor
    ): LoginFragmentContract.Presenter {
        return LoginFragmentPresenterImpl(authenticateInteractor, generalInteractor, loginFragment)
    }
}
