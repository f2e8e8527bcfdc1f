/*
 * Declares a javax.inject scope annotation, kept at runtime for reflection.
 */
package com.welmevan.vmore.app

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CartListingActivityScope
