/*
 * Dagger component that injects SubmitReviewActivity, taking app-wide bindings from AppComponent
 * and the presenter from SubmitReviewActivityModule under the screen's own scope.
 */
package com.welmevan.vmore.screen.review

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.SubmitReviewActivityScope
import dagger.Component

@SubmitReviewActivityScope
@Component(dependencies = [AppComponent::class], modules = [SubmitReviewActivityModule::class])
interface SubmitReviewActivityComponent {
    fun inject(submitReviewActivity: SubmitReviewActivity)
}
