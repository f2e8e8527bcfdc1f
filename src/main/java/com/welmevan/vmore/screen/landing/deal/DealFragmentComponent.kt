/*
 * Dagger component in the deal fragment scope that builds on the main activity component to inject
 * DealFragment.
 */
package com.welmevan.vmore.screen.landing.deal

import com.welmevan.vmore.app.DealFragmentScope
import com.welmevan.vmore.screen.landing.MainActivityComponent

import dagger.Component

@DealFragmentScope
@Component(
    modules = [DealFragmentModule::class], dependencies = [MainActivityComponent::class]
)
interface DealFragmentComponent {

    fun inject(dealFragment: DealFragment)
}
