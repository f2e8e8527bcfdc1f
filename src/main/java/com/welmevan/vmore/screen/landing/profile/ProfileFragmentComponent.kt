/*
 * Dagger component for the profile screen: it draws on AppComponent and ProfileFragmentModule and
 * injects the resulting bindings into a ProfileFragment.
 */
package com.welmevan.vmore.screen.landing.profile

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.ProfileFragmentScope
import dagger.Component

@ProfileFragmentScope
@Component(
    dependencies = [
        AppComponent::class
    ],
    modules = [
        ProfileFragmentModule::class
    ]
)
interface ProfileFragmentComponent {

    fun inject(profileFragment: ProfileFragment)
}
