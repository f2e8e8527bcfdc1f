/*
 * A Dagger component that fills PromoCodeListFragment's injected fields from
 * PromoCodeListFragmentModule and AppComponent bindings.
 */
package com.welmevan.vmore.screen.profile.promocode

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.PromoCodeListFragmentScope
import dagger.Component

@PromoCodeListFragmentScope
@Component(dependencies = [AppComponent::class], modules = [PromoCodeListFragmentModule::class])
interface PromoCodeListFragmentComponent {

    fun inject(promoCodeListFragment: PromoCodeListFragment?)
}
