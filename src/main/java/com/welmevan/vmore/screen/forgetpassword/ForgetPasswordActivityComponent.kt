/*
 * Dagger component that injects ForgetPasswordActivity. It takes shared bindings from AppComponent
 * and the presenter from ForgetPasswordActivityModule, within ForgetPasswordActivityScope.
 */
package com.welmevan.vmore.screen.forgetpassword

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.ForgetPasswordActivityScope
import dagger.Component

@ForgetPasswordActivityScope
@Component(dependencies = [AppComponent::class], modules = [ForgetPasswordActivityModule::class])
interface ForgetPasswordActivityComponent {

    fun inject(forgetPasswordActivity: ForgetPasswordActivity)
}
