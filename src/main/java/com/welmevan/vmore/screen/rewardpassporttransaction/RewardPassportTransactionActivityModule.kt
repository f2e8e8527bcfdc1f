/*
 * Builds the Dagger graph for the transaction history screen: a presenter bound to the activity as
 * its view, an initial filter taken from the launch intent, and a list adapter that is attached to
 * the RecyclerView while it is being provided.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.RewardPassportTransactionAdapter
import com.welmevan.vmore.app.RewardPassportTransactionActivityScope
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.interactor.ProfileInteractor

import dagger.Module
import dagger.Provides

@Module
class RewardPassportTransactionActivityModule(var rewardPassportTransactionActivity: RewardPassportTransactionActivity, var mRV : RecyclerView) {

    @Provides
    @RewardPassportTransactionActivityScope
    fun providePresenter(profileInteractor: ProfileInteractor): RewardPassportTransactionActivityPresenterImpl {
        return RewardPassportTransactionActivityPresenterImpl(profileInteractor,rewardPassportTransactionActivity as RewardPassportTransactionActivityContract.View)
    }

    @Provides
    @RewardPassportTransactionActivityScope
    fun provideFilterItem(): RewardPassportFilterActivity.FilterItem {
        var filterItem = RewardPassportFilterActivity.FilterItem()
        // Maps the wallet name from EXTRA_WALLET_TYPE to a category in the cached profile, and
        // with no cached profile categoryType is null. The dates keep FilterItem's defaults.
        var walletType = CacheManager.userProfileLD.value?.getWalletTypeByWalletName(rewardPassportTransactionActivity.intent?.extras?.getString(RewardPassportTransactionActivity.EXTRA_WALLET_TYPE))
        filterItem.categoryType = walletType
        return filterItem
    }

    @Provides
    @RewardPassportTransactionActivityScope
    fun provideAdapter(): RewardPassportTransactionAdapter {
        var adapter = RewardPassportTransactionAdapter(rewardPassportTransactionActivity,rewardPassportTransactionActivity)
        // This is a vertical single-column list, and attaching the adapter here means the list is
        // wired as soon as the adapter is injected.
        mRV.layoutManager = LinearLayoutManager(rewardPassportTransactionActivity)
        mRV.adapter = adapter
        return adapter
    }
}
