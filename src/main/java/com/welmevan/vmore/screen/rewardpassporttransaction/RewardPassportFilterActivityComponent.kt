/*
 * Dagger component that injects RewardPassportFilterActivity for the reward-passport filter,
 * combining AppComponent with RewardPassportFilterActivityModule under its own screen-wide scope.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.RewardPassportFilterActivityScope
import dagger.Component

@RewardPassportFilterActivityScope
@Component(
    modules = [RewardPassportFilterActivityModule::class],
    dependencies = [AppComponent::class]
)
interface RewardPassportFilterActivityComponent {
    fun inject(rewardPassportFilterActivity: RewardPassportFilterActivity)
}
