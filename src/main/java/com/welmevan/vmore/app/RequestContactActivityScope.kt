/*
 * Defines a custom javax.inject scope annotation retained at runtime.
 */
package com.welmevan.vmore.app

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RequestContactActivityScope
