/*
 * Supplies the dependencies of the my-referral filter screen from the activity and the two
 * RecyclerViews the module is built with. Both adapter providers also give their RecyclerView a
 * two-column grid and attach the adapter, so injection wires up the lists as a side effect. The
 * sort adapter gets the fixed sort options at once. The member-type adapter starts empty and is
 * filled later through the presenter. Every binding is scoped, so each one is made once per
 * component.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.FilterAdapter
import com.welmevan.vmore.app.MyReferralFilterActivityScope
import com.welmevan.vmore.app.ReferralOption
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class MyReferralFilterActivityModule(
    var rewardPassportFilterActivity: RewardPassportFilterActivity,
    var mRV: RecyclerView,
    var mSortRV: RecyclerView
) {

    @MyReferralFilterActivityScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): RewardPassportFilterActivityPresenterImpl {
        return RewardPassportFilterActivityPresenterImpl(profileInteractor, rewardPassportFilterActivity)
    }

    @MyReferralFilterActivityScope
    @Provides
    fun provideFilterItem(): RewardPassportFilterActivity.FilterItem {
        // The launching intent must carry a FilterItem under EXTRA_FILTER_ITEM. With no extras the
        // value is null and the cast below fails.
        val extra = rewardPassportFilterActivity.intent?.extras?.let {
            it.get(RewardPassportFilterActivity.EXTRA_FILTER_ITEM)
        }
        return (extra as RewardPassportFilterActivity.FilterItem)
    }

    @MyReferralFilterActivityScope
    @Provides
    @Named("named_member_adapter")
    fun provideAdapter(): FilterAdapter {
        // WALLET makes the activity's onItemSelected store picks from this grid as categoryType.
        val adapter = FilterAdapter(rewardPassportFilterActivity, rewardPassportFilterActivity, FilterAdapter.Type.WALLET)
        adapter.setSelectedBackground(R.drawable.background_button_yellow_radius_6)
        mRV.layoutManager = GridLayoutManager(rewardPassportFilterActivity, 2)
        mRV.adapter = adapter
        return adapter
    }

    @MyReferralFilterActivityScope
    @Provides
    @Named("named_sort_adapter")
    fun provideSortAdapter(@Named("named_sort_list") list:List<CategoryResponse.Data.Category>, filterItem: RewardPassportFilterActivity.FilterItem): FilterAdapter {
        val adapter = FilterAdapter(rewardPassportFilterActivity, rewardPassportFilterActivity, FilterAdapter.Type.SORT)
        adapter.setSelectedBackground(R.drawable.background_button_yellow_radius_6)
        mSortRV.layoutManager = GridLayoutManager(rewardPassportFilterActivity, 2)
        mSortRV.adapter = adapter
        adapter.setList(list)
        return adapter
    }

    @MyReferralFilterActivityScope
    @Provides
    @Named("named_sort_list")
    fun provideSortByList(): List<CategoryResponse.Data.Category> {
        return ReferralOption.sort
    }

    @MyReferralFilterActivityScope
    @Provides
    fun provideTitle(): String {
        // This unqualified String binding is what the activity's categoryName receives. It falls
        // back to an empty string when the label is missing.
        return LabelManager.getLabel("type_of_memberships") ?: ""
    }
}
