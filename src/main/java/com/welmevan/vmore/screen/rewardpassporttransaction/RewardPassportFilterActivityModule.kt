/*
 * Supplies the Dagger graph for the wallet filter screen, one instance per
 * RewardPassportFilterActivityScope. The module holds the activity and its RecyclerView, so
 * providing the adapter also sets up that list as a side effect. The filter item comes from the
 * launching intent and the wallet categories from the cached user profile, and the categories are
 * what fill the member adapter. The sort adapter slot is filled with null.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.FilterAdapter
import com.welmevan.vmore.app.RewardPassportFilterActivityScope
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.utils.LabelManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class RewardPassportFilterActivityModule(var rewardPassportFilterActivity: RewardPassportFilterActivity,var mRV : RecyclerView) {

    @Provides
    @RewardPassportFilterActivityScope
    fun providePresenter(profileInteractor: ProfileInteractor): RewardPassportFilterActivityPresenterImpl {
        return RewardPassportFilterActivityPresenterImpl(profileInteractor,rewardPassportFilterActivity as RewardPassportFilterActivityContract.View)
    }

    @Provides
    @RewardPassportFilterActivityScope
    fun provideFilterItem(): RewardPassportFilterActivity.FilterItem {
        // Precondition: the activity must be launched with a FilterItem under "extra_filter_item",
        // because if it is absent the non-null cast throws during injection.
        return rewardPassportFilterActivity.intent?.extras?.get("extra_filter_item") as RewardPassportFilterActivity.FilterItem
    }

    @Provides
    @RewardPassportFilterActivityScope
    fun provideWalletTypeList(): MutableList<CategoryResponse.Data.Category> {
        // If no profile is cached yet, an empty list is provided and the grid shows no wallet
        // types.
        return CacheManager.userProfileLD.value?.getWalletTypeList() ?: arrayListOf()
    }

    @Provides
    @Named("named_member_adapter")
    @RewardPassportFilterActivityScope
    fun provideAdapter(list : MutableList<CategoryResponse.Data.Category>,filterItem: RewardPassportFilterActivity.FilterItem): FilterAdapter {
        var adapter = FilterAdapter(rewardPassportFilterActivity,rewardPassportFilterActivity, FilterAdapter.Type.WALLET)
        adapter.setSelectedBackground(R.drawable.background_button_yellow_radius_6)
        // This is a two-column grid, and the adapter is attached and filled here before it is
        // returned, so injecting the adapter is what populates the list.
        mRV.layoutManager = GridLayoutManager(rewardPassportFilterActivity,2)
        mRV.adapter = adapter
        adapter.setList(list)
        return adapter
    }

    @Provides
    @RewardPassportFilterActivityScope
    fun provideTitle(): String {
        return LabelManager.getLabel("type_of_wallet") ?: ""
    }

    @Provides
    @Named("named_sort_adapter")
    @RewardPassportFilterActivityScope
    fun provideSortAdapter(): FilterAdapter? {
        return null
    }
}
