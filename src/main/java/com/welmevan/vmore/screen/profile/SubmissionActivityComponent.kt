/*
 * Dagger component that injects SubmissionActivity with the scoped fragment and pager adapter,
 * using AppComponent for outside bindings.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.SubmissionActivityScope
import dagger.Component

@SubmissionActivityScope
@Component(dependencies = [AppComponent::class], modules = [SubmissionActivityModule::class])
interface SubmissionActivityComponent {
    fun inject(submissionActivity: SubmissionActivity)
}
