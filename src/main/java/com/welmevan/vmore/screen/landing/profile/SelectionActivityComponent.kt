/*
 * Dagger component for the selection screen: it combines AppComponent with SelectionActivityModule
 * to inject a SelectionActivity.
 */
package com.welmevan.vmore.screen.landing.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.SelectionActivityScope
import dagger.Component

@SelectionActivityScope
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        SelectionActivityModule::class
    ]
)
interface SelectionActivityComponent {
    fun inject(selectionActivity: SelectionActivity)
}
