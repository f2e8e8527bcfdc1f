/*
 * Dagger component that builds CollectActivity's graph from AppComponent and CollectActivityModule
 * under CollectActivityScope.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.CollectActivityScope
import dagger.Component

@CollectActivityScope
@Component(dependencies = [AppComponent::class], modules = [CollectActivityModule::class])
interface CollectActivityComponent {

    fun inject(activity: CollectActivity)
}
