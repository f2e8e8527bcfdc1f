package com.welmevan.vmore.app

import javax.inject.Scope

/**
 * @property StarterActivityScope activity scope that is applied to StarterActivity related.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class StarterActivityScope
