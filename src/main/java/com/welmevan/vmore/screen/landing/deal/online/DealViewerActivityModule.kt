/*
 * Supplies the deal viewer's dependencies from the activity it wraps: the deal and check-deal data
 * are read back from the intent extras that DealViewerActivity.start writes, and the presenter is
 * built with that activity as its view.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.app.DealViewerActivityScope
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.model.response.CheckDealResponse
import com.welmevan.vmore.model.response.DealListingResponse
import dagger.Module
import dagger.Provides
import javax.annotation.Nullable

@Module
class DealViewerActivityModule(val dealViewerActivity: DealViewerActivity) {

    @DealViewerActivityScope
    @Provides
    @Nullable
    fun provideDeal() : DealListingResponse.Data.Deal? {
        // The safe cast as? gives null when the extra is absent or of another type, which is why
        // these providers and the injected fields are nullable.
        return dealViewerActivity.intent?.getSerializableExtra(DealViewerActivity.EXTRA_DEAL) as? DealListingResponse.Data.Deal
    }

    @DealViewerActivityScope
    @Provides
    @Nullable
    fun provideCheckDealData() : CheckDealResponse? {
        return dealViewerActivity.intent?.getSerializableExtra(DealViewerActivity.EXTRA_CHECK_DEAL_DATA) as? CheckDealResponse
    }

    @DealViewerActivityScope
    @Provides
    fun providePresenter(promoteInteractor: PromoteInteractor) : DealViewerActivityPresenterImpl {
        return DealViewerActivityPresenterImpl(dealViewerActivity, promoteInteractor)
    }

}
