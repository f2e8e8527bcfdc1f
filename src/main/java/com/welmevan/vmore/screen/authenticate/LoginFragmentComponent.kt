/*
 * Dagger component that extends AppComponent with LoginFragmentModule to fill LoginFragment's
 * injected fields within LoginFragmentScope.
 */
package com.welmevan.vmore.screen.authenticate

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.LoginFragmentScope

import dagger.Component

@LoginFragmentScope
@Component(dependencies = [AppComponent::class], modules = [LoginFragmentModule::class])
interface LoginFragmentComponent {
    fun inject(loginFragment: LoginFragment)
}
