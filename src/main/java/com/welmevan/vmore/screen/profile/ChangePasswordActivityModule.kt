/*
 * Supplies the password presenter, built from the graph's ProfileInteractor and the activity
 * passed to the constructor, which becomes the presenter's view; the scope keeps one presenter per
 * component instance.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ChangePasswordActivityScope
import com.welmevan.vmore.interactor.ProfileInteractor
import dagger.Module
import dagger.Provides

@Module
class ChangePasswordActivityModule(var changePasswordActivity: ChangePasswordActivity) {

    @ChangePasswordActivityScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): ChangePasswordActivityContract.Presenter
            = ChangePasswordActivityPresenterImpl(profileInteractor, changePasswordActivity)
}
