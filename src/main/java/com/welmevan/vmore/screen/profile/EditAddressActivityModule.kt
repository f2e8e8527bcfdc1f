/*
 * Supplies the address presenter, built from ProfileInteractor and the activity given at
 * construction, which serves as its view; the scope gives one presenter per component instance.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.EditAddressActivityScope
import com.welmevan.vmore.interactor.ProfileInteractor
import dagger.Module
import dagger.Provides

@Module
class EditAddressActivityModule(var editAddressActivity: EditAddressActivity) {

    @EditAddressActivityScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): EditAddressActivityContract.Presenter
            = EditAddressActivityPresenterImpl(profileInteractor, editAddressActivity)
}
