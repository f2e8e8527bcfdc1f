/*
 * Runtime-retained Dagger scope; marked bindings get one instance per scoped component.
 */
package com.welmevan.vmore.app

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AddressInfoActivityScope
