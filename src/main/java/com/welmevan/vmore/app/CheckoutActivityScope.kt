/*
 * Declares a javax.inject scope annotation, visible to reflection at runtime.
 */
package com.welmevan.vmore.app

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CheckoutActivityScope
