/*
 * Dagger module created with the activity instance, so its providers can read that activity's
 * launch intent and pass the activity to the presenter as its view.
 */
package com.welmevan.vmore.screen.social

import com.welmevan.vmore.app.ShareActivityScope
import com.welmevan.vmore.interactor.ProfileInteractor
import dagger.Module
import dagger.Provides

@Module
class ShareActivityModule {
    var shareActivity: ShareActivity

    constructor(shareActivity: ShareActivity) {
        this.shareActivity = shareActivity
    }

    @ShareActivityScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): ShareActivityContract.Presenter = ShareActivityPresenterImpl(profileInteractor, shareActivity)

    /**
     * The URL is read once for each component, from the intent the activity was started with.
     */
    @ShareActivityScope
    @Provides
    fun provideShareUrl(): String {
        // A missing intent, missing extras or missing EXTRA_URL all give an empty string, so
        // shareUrl is never null.
        val intent = shareActivity.intent ?: return ""
        return intent.extras?.getString(ShareActivity.EXTRA_URL) ?: return ""
    }
}
