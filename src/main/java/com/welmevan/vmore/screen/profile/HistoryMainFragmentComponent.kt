/*
 * Dagger component that injects HistoryMainFragment from AppComponent and
 * HistoryMainFragmentModule, within HistoryMainFragmentScope, built again in each fragment's
 * setupDagger.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.HistoryMainFragmentScope

import dagger.Component

@HistoryMainFragmentScope
@Component(
    dependencies = [(AppComponent::class)],
    modules = [HistoryMainFragmentModule::class]
)
interface HistoryMainFragmentComponent {

    fun inject(historyMainFragment: HistoryMainFragment)
}
