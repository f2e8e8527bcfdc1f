package com.welmevan.vmore.app

import javax.inject.Scope

/**
 * @property TutorialActivityScope activity scope that is applied to Tutorial related.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TutorialActivityScope
