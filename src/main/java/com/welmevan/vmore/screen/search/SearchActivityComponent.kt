/*
 * Dagger component, in SearchActivityScope, that combines AppComponent with SearchActivityModule
 * to inject SearchActivity's fields.
 */
package com.welmevan.vmore.screen.search

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.SearchActivityScope

import dagger.Component

@SearchActivityScope
@Component(modules = [SearchActivityModule::class], dependencies = [AppComponent::class])
interface SearchActivityComponent {
    fun inject(searchActivity: SearchActivity)
}
