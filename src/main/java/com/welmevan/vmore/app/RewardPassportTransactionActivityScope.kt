/*
 * Runtime-retained javax.inject scope, so a component gets one instance per tagged binding.
 */
package com.welmevan.vmore.app

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RewardPassportTransactionActivityScope
