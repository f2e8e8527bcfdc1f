/*
 * A Dagger component that takes app-wide bindings from AppComponent and the presenter from
 * SubmissionQoo10FragmentModule to fill the fragment's fields.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.SubmissionQoo10FragmentScope
import dagger.Component

@SubmissionQoo10FragmentScope
@Component(dependencies = [AppComponent::class], modules = [SubmissionQoo10FragmentModule::class])
interface SubmissionQoo10FragmentComponent {

    fun inject(submissionQoo10Fragment: SubmissionQoo10Fragment?)
}
