/*
 * Supplies the starter screen's presenter, built from the injected GeneralInteractor and the given
 * activity, once per StarterActivityScope.
 */
package com.welmevan.vmore.screen.splashscreen

import com.welmevan.vmore.app.StarterActivityScope
import com.welmevan.vmore.interactor.GeneralInteractor

import dagger.Module
import dagger.Provides

@Module
class StarterActivityModule(var starterActivity: StarterActivity) {
    @StarterActivityScope
    @Provides
    fun providePresenter(generalInteractor: GeneralInteractor): StarterActivityContract.Presenter = StarterActivityPresenterImpl(generalInteractor, starterActivity)
}
