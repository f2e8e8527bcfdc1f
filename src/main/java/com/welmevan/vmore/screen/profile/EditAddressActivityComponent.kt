/*
 * Dagger component that fills EditAddressActivity's injected fields, taking shared bindings from
 * AppComponent and the presenter from EditAddressActivityModule.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.EditAddressActivityScope
import dagger.Component

@EditAddressActivityScope
@Component(dependencies = [AppComponent::class], modules = [EditAddressActivityModule::class])
interface EditAddressActivityComponent {

    fun inject(editAddressActivity: EditAddressActivity)
}
