/*
 * Declares a custom javax.inject scope annotation kept visible at runtime.
 */
package com.welmevan.vmore.app

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DealFragmentScope
