/*
 * Supplies the splash presenter, combining the graph's GeneralInteractor with the activity held
 * here; the scope gives one presenter per component.
 */
package com.welmevan.vmore.screen.splashscreen

import com.welmevan.vmore.app.SplashScreenActivityScope
import com.welmevan.vmore.interactor.GeneralInteractor
import dagger.Module
import dagger.Provides

@Module
class SplashScreenActivityModule(var splashScreenActivity: SplashScreenActivity) {

    @SplashScreenActivityScope
    @Provides
    fun providePresenter(generalInteractor: GeneralInteractor): SplashScreenActivityContract.Presenter {
        return SplashScreenActivityPresenterImpl(generalInteractor, splashScreenActivity)
    }
}
