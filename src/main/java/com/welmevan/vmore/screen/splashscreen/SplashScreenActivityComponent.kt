/*
 * Dagger component for the splash scope; its inject call fills the activity's presenter using
 * AppComponent's bindings.
 */
package com.welmevan.vmore.screen.splashscreen

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.SplashScreenActivityScope
import dagger.Component

@SplashScreenActivityScope
@Component(dependencies = [AppComponent::class], modules = [(SplashScreenActivityModule::class)])
interface SplashScreenActivityComponent {
    fun inject(splashScreenActivity: SplashScreenActivity)
}
