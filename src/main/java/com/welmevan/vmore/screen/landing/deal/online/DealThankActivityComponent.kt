/*
 * Dagger component scoped to one claim screen, relying on AppComponent for the interactors
 * DealThankActivityModule needs.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.DealThankActivityScope
import dagger.Component

@DealThankActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [DealThankActivityModule::class]
)
interface DealThankActivityComponent {

    fun inject(activity: DealThankActivity)

}
