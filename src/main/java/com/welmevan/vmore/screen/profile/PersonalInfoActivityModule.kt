/*
 * Dagger module that holds the activity and builds the presenter from both interactors with that
 * activity as its view; PersonalInfoActivityScope keeps one presenter per component instance.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.PersonalInfoActivityScope
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.ProfileInteractor
import dagger.Module
import dagger.Provides

@Module
class PersonalInfoActivityModule(var personalInfoActivity: PersonalInfoActivity) {
    @Provides
    @PersonalInfoActivityScope
    fun providePresenter(generalInteractor: GeneralInteractor, profileInteractor: ProfileInteractor): PersonalInfoActivityContract.Presenter = PersonalInfoActivityPresenterImpl(generalInteractor, profileInteractor, personalInfoActivity)
}
