/*
 * A Dagger component in RetailFragmentScope that takes MainActivityComponent's bindings plus
 * RetailFragmentModule, and fills RetailFragment's injected members through inject.
 */
package com.welmevan.vmore.screen.landing.retail

import com.welmevan.vmore.app.RetailFragmentScope
import com.welmevan.vmore.screen.landing.MainActivityComponent

import dagger.Component

@RetailFragmentScope
@Component(dependencies = [MainActivityComponent::class], modules = [RetailFragmentModule::class])
interface RetailFragmentComponent {
    fun inject(retailFragment: RetailFragment)
}
