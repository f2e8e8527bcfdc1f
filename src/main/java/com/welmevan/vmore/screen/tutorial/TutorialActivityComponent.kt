/*
 * A Dagger component in TutorialActivityScope that draws on the app component and
 * TutorialActivityModule to fill TutorialActivity's viewPagerAdapter.
 */
package com.welmevan.vmore.screen.tutorial

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.TutorialActivityScope

import dagger.Component

@TutorialActivityScope
@Component(dependencies = [AppComponent::class], modules = [TutorialActivityModule::class])
interface TutorialActivityComponent {
    fun inject(tutorialActivity: TutorialActivity)
}
