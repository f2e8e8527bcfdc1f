/*
 * Dagger component in MyAccountActivityScope that takes bindings from AppComponent and
 * MyAccountActivityModule and injects MyAccountActivity.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.MyAccountActivityScope
import dagger.Component

@MyAccountActivityScope
@Component(dependencies = [AppComponent::class], modules = [MyAccountActivityModule::class])
interface MyAccountActivityComponent {

    fun inject(myAccountActivity: MyAccountActivity)
}
