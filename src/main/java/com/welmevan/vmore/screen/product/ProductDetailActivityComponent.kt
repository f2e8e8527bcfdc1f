/*
 * Dagger component, scoped to ProductDetailActivityScope, that injects ProductDetailActivity using
 * AppComponent's dependencies plus ProductDetailActivityModule.
 */
package com.welmevan.vmore.screen.product

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.ProductDetailActivityScope

import dagger.Component

@ProductDetailActivityScope
@Component(dependencies = [AppComponent::class], modules = [ProductDetailActivityModule::class])
interface ProductDetailActivityComponent {

    fun inject(productDetailActivity: ProductDetailActivity)
}
