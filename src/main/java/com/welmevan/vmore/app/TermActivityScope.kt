package com.welmevan.vmore.app

import javax.inject.Scope

/**
 * @property TermActivityScope activity scope that is applied to Term related.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TermActivityScope
