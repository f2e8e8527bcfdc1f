/*
 * Supplies the presenter and the referral item for RequestContactActivity, both built from the
 * activity given to the constructor and kept once per component.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.RequestContactActivityScope
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.ReferralListResponse
import dagger.Module
import dagger.Provides

@Module
class RequestContactActivityModule(var requestContactActivity: RequestContactActivity) {

    @RequestContactActivityScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): RequestContactActivityPresenterImpl {
        return RequestContactActivityPresenterImpl(requestContactActivity, profileInteractor)
    }

    @RequestContactActivityScope
    @Provides
    fun provideReferralItem(): ReferralListResponse.Data.List {
        // The extra must be present and non-null, since a missing or null extra makes this cast
        // throw during injection.
        return requestContactActivity.intent.getSerializableExtra(RequestContactActivity.EXTRA_REFERRAL_ITEM) as ReferralListResponse.Data.List
    }
}
