/*
 * Dagger component that builds on AppComponent and injects the affiliate from
 * B4PItemShopNowActivityModule into the shop-now screen, scoped to that activity.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.B4PItemShopNowActivityScope

import dagger.Component

@B4PItemShopNowActivityScope
@Component(
    dependencies = [AppComponent::class],
    modules = [B4PItemShopNowActivityModule::class]
)
interface B4PItemShopNowActivityComponent {
    fun inject(b4PItemShopNowActivity: B4PItemShopNowActivity)
}
