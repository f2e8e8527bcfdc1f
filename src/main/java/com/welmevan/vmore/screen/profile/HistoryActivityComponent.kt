/*
 * Dagger component that injects HistoryActivity from AppComponent plus HistoryActivityModule,
 * within HistoryActivityScope.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.HistoryActivityScope

import dagger.Component

@HistoryActivityScope
@Component(
    dependencies = [(AppComponent::class)],
    modules = [HistoryActivityModule::class]
)
interface HistoryActivityComponent {

    fun inject(historyActivity: HistoryActivity)
}
