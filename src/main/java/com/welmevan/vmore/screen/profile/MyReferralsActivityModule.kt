/*
 * Supplies the referrals screen's presenter, adapter and default filter, each under
 * MyReferralsActivityScope, so one component injects a single instance of each. The activity and
 * its RecyclerView come in through the constructor because the presenter reports back to the
 * activity and the adapter is attached to the list.
 */
package com.welmevan.vmore.screen.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.MyReferralsAdapter
import com.welmevan.vmore.app.MyReferralsActivityScope
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.screen.rewardpassporttransaction.RewardPassportFilterActivity
import com.welmevan.vmore.utils.LabelManager

import dagger.Module
import dagger.Provides

@Module
class MyReferralsActivityModule (var myReferralsActivity: MyReferralsActivity, var mRV: RecyclerView) {

    @MyReferralsActivityScope
    @Provides
    fun providePresenter (profileInteractor: ProfileInteractor): MyReferralsActivityPresenterImpl {
        return MyReferralsActivityPresenterImpl(profileInteractor, myReferralsActivity)
    }

    @MyReferralsActivityScope
    @Provides
    fun provideFilterItem (): RewardPassportFilterActivity.FilterItem {
        val filterItem = RewardPassportFilterActivity.FilterItem()
        // The default sort is by nick_name in ascending order, labelled as a name A-Z sort.
        filterItem.sortBy = CategoryResponse.Data.Category("A-Z", LabelManager.getLabel("name:_a-z"), LabelManager.getLabel("name:_a-z"), "nick_name", "ASC")
        return filterItem
    }

    @MyReferralsActivityScope
    @Provides
    fun provideAdapter (): MyReferralsAdapter {
        val adapter = MyReferralsAdapter(myReferralsActivity, myReferralsActivity)
        // Attaches a vertical layout manager and the adapter to the RecyclerView during provision,
        // so the list is wired up as soon as injection runs.
        mRV.layoutManager = LinearLayoutManager(myReferralsActivity, RecyclerView.VERTICAL, false)
        mRV.adapter = adapter
        return adapter
    }
}
