/*
 * Defines a runtime-retained javax.inject scope annotation for scoping injected bindings.
 */
package com.welmevan.vmore.app

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WishListActivityScope
