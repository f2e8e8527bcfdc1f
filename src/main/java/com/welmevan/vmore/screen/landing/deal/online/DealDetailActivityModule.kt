/*
 * Builds the deal detail screen's bindings from the activity it is given: a presenter built on
 * that activity and on PromoteInteractor, and the deal read from the launching intent.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.app.DealDetailActivityScope
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.model.response.DealListingResponse

import dagger.Module
import dagger.Provides

import javax.annotation.Nullable

@Module
class DealDetailActivityModule (val dealDetailActivity: DealDetailActivity) {
    @DealDetailActivityScope
    @Provides
    fun providePresenter(promoteInteractor: PromoteInteractor): DealDetailActivityPresenterImpl= DealDetailActivityPresenterImpl(dealDetailActivity, promoteInteractor)

    /**
     * Yields null when the extra is missing or is not a Deal, because as? returns null instead of
     * throwing; start stores the deal under EXTRA_DEAL.
     */
    @DealDetailActivityScope
    @Provides
    @Nullable
    fun provideDeal(): DealListingResponse.Data.Deal? = dealDetailActivity.intent?.getSerializableExtra(DealDetailActivity.EXTRA_DEAL) as? DealListingResponse.Data.Deal
}
