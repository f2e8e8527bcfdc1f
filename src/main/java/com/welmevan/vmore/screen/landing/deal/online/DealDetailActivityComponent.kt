/*
 * Dagger component for the deal detail scope, which takes AppComponent as a dependency and
 * DealDetailActivityModule for its bindings.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.DealDetailActivityScope

import dagger.Component

@DealDetailActivityScope
@Component(dependencies = [AppComponent::class], modules = [DealDetailActivityModule::class])
interface DealDetailActivityComponent {
    fun inject(dealDetailActivity: DealDetailActivity)
}
