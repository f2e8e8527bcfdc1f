/*
 * Dagger component that injects CartListingActivity, taking shared bindings from AppComponent and
 * scoped ones from CartListingActivityModule.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.CartListingActivityScope

import dagger.Component

@CartListingActivityScope
@Component(dependencies = [AppComponent::class], modules = [CartListingActivityModule::class])
interface CartListingActivityComponent {
    fun inject(cartListingActivity: CartListingActivity)
}
