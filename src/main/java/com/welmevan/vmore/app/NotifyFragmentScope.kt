/*
 * Declares a javax.inject scope annotation, kept at runtime, for tying bindings to one lifetime.
 */
package com.welmevan.vmore.app

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NotifyFragmentScope
