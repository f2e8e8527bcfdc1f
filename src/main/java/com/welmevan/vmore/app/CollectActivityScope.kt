/*
 * Declares a javax.inject scope annotation with runtime retention for reflection.
 */
package com.welmevan.vmore.app

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CollectActivityScope
