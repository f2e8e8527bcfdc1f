/*
 * A Dagger component in TermActivityScope that takes the app component's bindings and
 * TermActivityModule, and fills TermActivity's presenter.
 */
package com.welmevan.vmore.screen.term

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.TermActivityScope

import dagger.Component

@TermActivityScope
@Component(dependencies = [AppComponent::class], modules = [TermActivityModule::class])
interface TermActivityComponent{
    fun inject(termActivity: TermActivity)
}
