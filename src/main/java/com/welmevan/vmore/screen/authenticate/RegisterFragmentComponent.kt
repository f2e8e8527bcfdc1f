/*
 * Dagger component that injects RegisterFragment, taking the interactors from AppComponent and the
 * presenter from RegisterFragmentModule.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.RegisterFragmentScope
import dagger.Component

@RegisterFragmentScope
@Component(dependencies = arrayOf(AppComponent::class),
    modules = arrayOf(RegisterFragmentModule::class))
interface RegisterFragmentComponent {
    fun inject(registerFragment: RegisterFragment)
}
