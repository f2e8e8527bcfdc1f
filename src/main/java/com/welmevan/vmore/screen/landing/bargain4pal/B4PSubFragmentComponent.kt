/*
 * Dagger component in B4PSubFragmentScope that fills the sub-fragment's injected fields from
 * AppComponent and the fragment's module.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.B4PSubFragmentScope
import dagger.Component

@B4PSubFragmentScope
@Component(dependencies = [AppComponent::class],
        modules = [B4PSubFragmentModule::class])
interface B4PSubFragmentComponent {
    fun inject(b4PSubFragment: B4PSubFragment)
}
