/*
 * Dagger module that supplies the sign-up presenter, built from the two interactors and the
 * fragment given here as its view.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.app.RegisterFragmentScope
import com.welmevan.vmore.interactor.AuthenticateInteractor
import com.welmevan.vmore.interactor.GeneralInteractor
import dagger.Module
import dagger.Provides

@Module
class RegisterFragmentModule(var registerFragment: RegisterFragment) {

    /**
     * Scoped, so repeated requests within one component get the same presenter.
     */
    @RegisterFragmentScope
    @Provides
    fun providePresenter(
        authenticateInteractor: AuthenticateInteractor,
        generalInteractor: GeneralInteractor
    ): RegisterFragmentContract.Presenter {
        return RegisterFragmentPresenterImpl(
            authenticateInteractor,
            generalInteractor,
            registerFragment
        )
    }

}
