/*
 * Dagger component that injects PersonalInfoActivity, taking interactors from AppComponent and the
 * presenter from PersonalInfoActivityModule.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.PersonalInfoActivityScope
import dagger.Component

@PersonalInfoActivityScope
@Component(
        dependencies = [AppComponent::class],
        modules = [PersonalInfoActivityModule::class]
)
interface PersonalInfoActivityComponent {
    fun inject(personalInfoActivity: PersonalInfoActivity)
}
