/*
 * Gives TermActivityComponent its presenter by building TermActivityPresenterImpl from the
 * injected AuthenticateInteractor and the activity passed in, once per TermActivityScope.
 */
package com.welmevan.vmore.screen.term

import com.welmevan.vmore.app.TermActivityScope
import com.welmevan.vmore.interactor.AuthenticateInteractor

import dagger.Module
import dagger.Provides

@Module
class TermActivityModule(var termActivity: TermActivity) {
    @TermActivityScope
    @Provides
    fun providePresenter(authenticateInteractor: AuthenticateInteractor): TermActivityContract.Presenter =
        TermActivityPresenterImpl(authenticateInteractor,termActivity)
}
