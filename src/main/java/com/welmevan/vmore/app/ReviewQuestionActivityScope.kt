package com.welmevan.vmore.app

import javax.inject.Scope

/**
 * @property ReviewQuestionActivityScope activity scope that is applied to ReviewQuestion related.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReviewQuestionActivityScope
