/*
 * Dagger component that injects HomeFragment from HomeFragmentModule, taking shared objects from
 * AppComponent within HomeFragmentScope.
 */
package com.welmevan.vmore.screen.landing.home

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.HomeFragmentScope

import dagger.Component

@HomeFragmentScope
@Component(dependencies = [AppComponent::class], modules = [HomeFragmentModule::class])
interface HomeFragmentComponent {
    fun inject(fragment: HomeFragment)

}
