/*
 * Supplies the submission presenter, built from the injected ProfileInteractor and the fragment
 * this module was created with; the scope gives one presenter per component.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.SubmissionQoo10FragmentScope
import com.welmevan.vmore.interactor.ProfileInteractor
import dagger.Module
import dagger.Provides

@Module
class SubmissionQoo10FragmentModule(var submissionQoo10Fragment: SubmissionQoo10Fragment) {

    @SubmissionQoo10FragmentScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): SubmissionQoo10FragmentContract.Presenter {
        return SubmissionQoo10FragmentPresenterImpl(profileInteractor, submissionQoo10Fragment)
    }
}
