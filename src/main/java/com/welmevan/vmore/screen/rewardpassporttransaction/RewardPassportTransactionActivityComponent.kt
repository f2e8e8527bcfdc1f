/*
 * Dagger component that injects the transaction activity, combining its module with AppComponent
 * as a dependency under RewardPassportTransactionActivityScope.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.RewardPassportTransactionActivityScope

import dagger.Component

@RewardPassportTransactionActivityScope
@Component(
    modules = [(RewardPassportTransactionActivityModule::class)],
    dependencies = [(AppComponent::class)])
interface RewardPassportTransactionActivityComponent {
    fun inject(rewardPassportTransactionActivity : RewardPassportTransactionActivity)
}
