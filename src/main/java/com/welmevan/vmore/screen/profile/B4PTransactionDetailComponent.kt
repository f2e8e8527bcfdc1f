/*
 * Dagger component for the transaction detail screen, building its module's scoped bindings on top
 * of AppComponent and injecting them into the activity.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.B4PTransactionDetailActivityScope

import dagger.Component

@B4PTransactionDetailActivityScope
@Component(dependencies = [AppComponent::class],modules = [B4PTransactionDetailActivityModule::class])
interface B4PTransactionDetailComponent {
    fun inject(b4PTransactionDetailActivity: B4PTransactionDetailActivity)
}
