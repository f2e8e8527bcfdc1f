/*
 * Dagger component that fills ChangePasswordActivity's injected fields, drawing shared bindings
 * from AppComponent and the presenter from ChangePasswordActivityModule.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.ChangePasswordActivityScope
import dagger.Component

@ChangePasswordActivityScope
@Component(dependencies = [AppComponent::class], modules = [ChangePasswordActivityModule::class])
interface ChangePasswordActivityComponent {

    fun inject(changePasswordActivity: ChangePasswordActivity)
}
