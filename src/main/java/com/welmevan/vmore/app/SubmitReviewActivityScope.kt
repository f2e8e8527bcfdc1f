package com.welmevan.vmore.app

import javax.inject.Scope

/**
 * @property SubmitReviewActivityScope activity scope that is applied to SubmitReview related.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SubmitReviewActivityScope
