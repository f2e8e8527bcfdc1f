/*
 * Dagger component that injects CheckoutActivity, taking shared bindings from AppComponent and
 * scoped ones from CheckoutActivityModule.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.CheckoutActivityScope

import dagger.Component

@CheckoutActivityScope
@Component(dependencies = [AppComponent::class], modules = [CheckoutActivityModule::class])
interface CheckoutActivityComponent {
    fun inject(checkoutActivity: CheckoutActivity)
}
