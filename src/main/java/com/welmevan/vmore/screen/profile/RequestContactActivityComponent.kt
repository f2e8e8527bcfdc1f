/*
 * Dagger component that injects RequestContactActivity with the scoped presenter and referral item
 * from its module, and relies on AppComponent for outside bindings.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.RequestContactActivityScope
import dagger.Component

@RequestContactActivityScope
@Component(dependencies = [AppComponent::class], modules = [RequestContactActivityModule::class])
interface RequestContactActivityComponent {
    fun inject(requestContactActivity: RequestContactActivity)
}
