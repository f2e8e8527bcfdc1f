/*
 * Dagger component for the starter screen, taking bindings from AppComponent and
 * StarterActivityModule to inject the activity's presenter.
 */
package com.welmevan.vmore.screen.splashscreen

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.StarterActivityScope

import dagger.Component

@StarterActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [StarterActivityModule::class]
)
interface StarterActivityComponent {

    fun inject(starterActivity: StarterActivity)
}
