/*
 * Dagger component scoped to NotifyActivityScope that builds from AppComponent and
 * NotifyActivityModule to inject NotifyActivity's fields.
 */
package com.welmevan.vmore.screen.notify

import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.NotifyActivityScope
import dagger.Component

@Component(
  modules = [NotifyActivityModule::class],
  dependencies = [AppComponent::class]
)
@NotifyActivityScope
interface NotifyActivityComponent {

  fun inject(notifyActivity: NotifyActivity)

}
