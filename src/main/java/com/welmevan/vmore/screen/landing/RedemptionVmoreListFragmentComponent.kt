/*
 * A Dagger component in RedemptionVmoreListFragmentScope that combines AppComponent's bindings
 * with RedemptionVmoreListFragmentModule and fills the fragment's @Inject fields through inject.
 */
package com.welmevan.vmore.screen.landing

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.RedemptionVmoreListFragmentScope

import dagger.Component

@RedemptionVmoreListFragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [RedemptionVmoreListFragmentModule::class]
)
interface RedemptionVmoreListFragmentComponent {

    fun inject(redemptionVmoreListFragment: RedemptionVmoreListFragment)

}
