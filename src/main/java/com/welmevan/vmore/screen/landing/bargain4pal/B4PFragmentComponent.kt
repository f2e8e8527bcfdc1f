/*
 * Builds the injector for this fragment from the main activity component's bindings and this
 * screen's module.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import com.welmevan.vmore.app.Bargain4PalFragmentScope
import com.welmevan.vmore.screen.landing.MainActivityComponent
import dagger.Component

@Bargain4PalFragmentScope
@Component(dependencies = [MainActivityComponent::class], modules = [B4PFragmentModule::class])
interface B4PFragmentComponent {
    fun inject(b4PFragment: B4PFragment)
}
