/*
 * Dagger component in ReviewQuestionActivityScope that combines ReviewQuestionActivityModule with
 * AppComponent's bindings to inject ReviewQuestionActivity.
 */
package com.welmevan.vmore.screen.product

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.ReviewQuestionActivityScope
import dagger.Component

@Component(
    modules = [ReviewQuestionActivityModule::class],
    dependencies = [AppComponent::class]
)
@ReviewQuestionActivityScope
interface ReviewQuestionActivityComponent {

    fun inject(reviewQuestionActivity: ReviewQuestionActivity)
}
