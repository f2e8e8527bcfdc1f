/*
 * Supplies the claim screen's dependencies: a presenter that uses this activity as its view, plus
 * the deal and verification data read back from the launch intent's extras. Each binding is scoped
 * to the component, so a screen gets one instance of each.
 */
package com.welmevan.vmore.screen.landing.deal.online

import com.welmevan.vmore.app.DealThankActivityScope
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.DealVerificationResponse
import dagger.Module
import dagger.Provides
import javax.annotation.Nullable

@Module
class DealThankActivityModule(val dealThankActivity: DealThankActivity) {

    @DealThankActivityScope
    @Provides
    fun providePresenter(
        promoteInteractor: PromoteInteractor,
        generalInteractor: GeneralInteractor
    )
            : DealThankActivityPresenterImpl {
        // The constructor takes generalInteractor before promoteInteractor, the reverse of this
        // method's parameter order.
        return DealThankActivityPresenterImpl(dealThankActivity, generalInteractor, promoteInteractor)
    }

    @DealThankActivityScope
    @Provides
    @Nullable
    fun provideDeal(): DealListingResponse.Data.Deal? {
       // The safe cast yields null when the intent, its extras or the entry is missing or holds
       // another type; @Nullable lets Dagger inject that null.
       return dealThankActivity.intent?.extras?.getSerializable(DealThankActivity.EXTRA_DEAL) as? DealListingResponse.Data.Deal
    }

    @DealThankActivityScope
    @Provides
    @Nullable
    fun provideDealVerification(): DealVerificationResponse.Data? {
        return dealThankActivity.intent?.extras?.getSerializable(DealThankActivity.EXTRA_DEAL_VERIFICATION) as? DealVerificationResponse.Data
    }

}
