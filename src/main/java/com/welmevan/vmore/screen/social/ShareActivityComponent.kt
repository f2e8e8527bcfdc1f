/*
 * Dagger component for the share screen; it takes ProfileInteractor from AppComponent and provides
 * the presenter and share URL once for each component instance.
 */
package com.welmevan.vmore.screen.social

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.ShareActivityScope
import dagger.Component

@ShareActivityScope
@Component(
        dependencies = arrayOf(AppComponent::class),
        modules = arrayOf(ShareActivityModule::class)
)
interface ShareActivityComponent {
    fun inject(shareActivity: ShareActivity)
}
