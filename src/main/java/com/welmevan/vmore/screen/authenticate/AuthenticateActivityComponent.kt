/*
 * Builds the authenticate screen's object graph on top of AppComponent, using the module's
 * bindings, and injects them into the activity's fields.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.AuthenticateActivityScope
import dagger.Component

@AuthenticateActivityScope
@Component(dependencies = [AppComponent::class], modules = [AuthenticateActivityModule::class])
interface AuthenticateActivityComponent {
    fun inject(authenticateActivity: AuthenticateActivity)
}
