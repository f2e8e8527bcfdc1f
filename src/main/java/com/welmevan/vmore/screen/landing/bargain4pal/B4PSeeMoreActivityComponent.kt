/*
 * Dagger component that injects B4PSeeMoreActivity, combining its module's scoped objects with
 * what AppComponent exposes.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.B4PSeeMoreActivityScope
import dagger.Component

@B4PSeeMoreActivityScope
@Component(dependencies = [AppComponent::class], modules= [B4PSeeMoreActivityModule::class])
interface B4PSeeMoreActivityComponent {
    fun inject(b4PSeeMoreActivity: B4PSeeMoreActivity)
}
