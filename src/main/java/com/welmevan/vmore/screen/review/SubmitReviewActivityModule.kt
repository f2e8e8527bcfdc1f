/*
 * Provides the review screen's presenter, built from the ProductInteractor supplied by the
 * component's dependencies and the activity passed into this module, which serves as its view; the
 * scope annotation keeps one presenter per component.
 */
package com.welmevan.vmore.screen.review

import com.welmevan.vmore.app.SubmitReviewActivityScope
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.screen.review.SubmitReviewActivityContract.Presenter
import dagger.Module
import dagger.Provides

@Module
class SubmitReviewActivityModule(var submitReviewActivity: SubmitReviewActivity) {
    @Provides
    @SubmitReviewActivityScope
    fun providePresenter(productInteractor: ProductInteractor): Presenter {
        return SubmitReviewActivityPresenterImpl(
            productInteractor,
            submitReviewActivity
        )
    }
}
