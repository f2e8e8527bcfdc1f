/*
 * Dagger component for one history tab. It takes app-level bindings from AppComponent and injects
 * the tab's presenter and adapter.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.HistorySubFragmentScope
import dagger.Component

@HistorySubFragmentScope
@Component(dependencies = [(AppComponent::class)], modules = [HistorySubFragmentModule::class])
interface HistorySubFragmentComponent {

    fun inject(historySubFragment: HistorySubFragment)
}
