/*
 * Dagger component that injects RewardPassportFilterActivity for the my-referral filter, combining
 * AppComponent with MyReferralFilterActivityModule under one screen-wide scope.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.MyReferralFilterActivityScope
import dagger.Component

@MyReferralFilterActivityScope
@Component(
    modules = [MyReferralFilterActivityModule::class],
    dependencies = [AppComponent::class]
)
interface MyReferralFilterActivityComponent {
    fun inject(rewardPassportFilterActivity: RewardPassportFilterActivity)
}
