/*
 * Dagger component in the deal viewer scope that builds on AppComponent and injects a
 * DealViewerActivity's presenter and intent-derived deal fields.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.DealViewerActivityScope
import dagger.Component

@DealViewerActivityScope
@Component(dependencies = [AppComponent::class], modules = [DealViewerActivityModule::class])
interface DealViewerActivityComponent {

    fun inject(dealViewerActivity: DealViewerActivity)

}
