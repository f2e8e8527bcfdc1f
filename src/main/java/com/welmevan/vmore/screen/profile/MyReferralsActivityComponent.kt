/*
 * Dagger component that injects the referrals activity, building scoped bindings from
 * MyReferralsActivityModule and taking other dependencies from AppComponent.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.MyReferralsActivityScope

import dagger.Component

@MyReferralsActivityScope
@Component(dependencies = [AppComponent::class], modules = [MyReferralsActivityModule::class])
interface MyReferralsActivityComponent {
    fun inject(myReferralsActivity: MyReferralsActivity)
}
