/*
 * Dagger component for the package order detail screen, built from AppComponent and the screen
 * module, which injects into the activity.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.PackageOrderDetailActivityScope
import dagger.Component

@PackageOrderDetailActivityScope
@Component(dependencies = [AppComponent::class], modules = [PackageOrderDetailActivityModule::class])
interface PackageOrderDetailActivityComponent {
    fun inject(packageOrderDetailActivity: PackageOrderDetailActivity)
}
