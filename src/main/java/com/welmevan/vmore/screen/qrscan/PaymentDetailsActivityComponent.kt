/*
 * Dagger component for this screen under PaymentDetailsActivityScope. It takes app-wide bindings
 * from AppComponent and the presenter from PaymentDetailsActivityModule.
 */
package com.welmevan.vmore.screen.qrscan

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.PaymentDetailsActivityScope
import dagger.Component

@PaymentDetailsActivityScope
@Component(dependencies = [AppComponent::class], modules = [PaymentDetailsActivityModule::class])
interface PaymentDetailsActivityComponent {
    fun inject(paymentDetailsActivity: PaymentDetailsActivity)
}
