/*
 * Dagger component that builds the wish list module on top of AppComponent and injects its adapter
 * and presenter into WishListActivity.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.WishListActivityScope

import dagger.Component

@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(WishListActivityModule::class))
@WishListActivityScope
interface WishListActivityComponent {
    fun inject(activity: WishListActivity)
}
