/*
 * Supplies the login and register fragments and the presenter, each marked with the activity scope
 * so that one component gives out a single instance of each. The presenter gets the activity
 * passed to this module as its view, plus an interactor that comes from the app component.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.app.AuthenticateActivityScope
import com.welmevan.vmore.interactor.GeneralInteractor
import dagger.Module
import dagger.Provides

@Module
class AuthenticateActivityModule(var authenticateActivity: AuthenticateActivity) {

    @AuthenticateActivityScope
    @Provides
    fun provideLoginFragment(): LoginFragment {
        return LoginFragment()
    }

    @AuthenticateActivityScope
    @Provides
    fun provideRegisterFragment(): RegisterFragment {
        return RegisterFragment()
    }

    @AuthenticateActivityScope
    @Provides
    fun providePresenter(generalInteractor: GeneralInteractor): AuthenticateActivityContract.Presenter {
        return AuthenticateActivityPresenterImpl(generalInteractor, authenticateActivity)
    }

}
