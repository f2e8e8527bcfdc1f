/*
 * Dagger component for the landing screen, scoped to MainActivityScope and depending on
 * AppComponent. Besides injecting MainActivity, it exposes the location receiver, preferences and
 * fragment providers. The two B4PMainFragment getters differ only by their @Named qualifier, which
 * selects separate module bindings.
 */
package com.welmevan.vmore.screen.landing

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.MainActivityScope
import com.welmevan.vmore.app.data.PrefManager
import com.welmevan.vmore.receiver.LocationProviderChangedReceiver
import com.welmevan.vmore.screen.landing.bargain4pal.B4PMainFragment
import com.welmevan.vmore.screen.landing.deal.nearby.DealNearbyFragment
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment
import com.welmevan.vmore.screen.landing.retail.RetailListFragment
import dagger.Component
import javax.inject.Named

@MainActivityScope
@Component(dependencies = [AppComponent::class],
        modules = [MainActivityModule::class])
interface MainActivityComponent {

    fun provideLocationProviderChangedReceiver(): LocationProviderChangedReceiver

    fun providePrefManager(): PrefManager

    fun provideDealListFragment(): DealListFragment

    fun provideDealMapFragment(): DealNearbyFragment

    @Named("named_retail")
    fun provideSubRetailFragment(): RetailListFragment

    /**
     * Without these qualifiers, the two B4PMainFragment getters would be duplicate bindings of one
     * type.
     */
    @Named("named_b4p_travel")
    fun provideTravelFragment(): B4PMainFragment

    @Named("named_b4p_shopping")
    fun provideShoppingFragment(): B4PMainFragment

    fun inject(activity: MainActivity)
}
