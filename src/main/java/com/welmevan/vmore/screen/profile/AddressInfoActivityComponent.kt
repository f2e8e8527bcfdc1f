/*
 * Dagger component, scoped to the address screen and built on AppComponent, that injects
 * AddressInfoActivity with objects from AddressInfoActivityModule.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AddressInfoActivityScope
import com.welmevan.vmore.app.AppComponent

import dagger.Component

@AddressInfoActivityScope
@Component(dependencies = [AppComponent::class], modules = [AddressInfoActivityModule::class])
interface AddressInfoActivityComponent {

    fun inject(addressInfoActivity: AddressInfoActivity)

}
