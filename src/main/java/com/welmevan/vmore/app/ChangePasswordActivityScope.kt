/*
 * Declares a javax.inject scope annotation that is retained at runtime.
 */
package com.welmevan.vmore.app

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ChangePasswordActivityScope
