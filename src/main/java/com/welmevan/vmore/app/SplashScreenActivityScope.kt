package com.welmevan.vmore.app

import javax.inject.Scope

/**
 * @property SplashScreenActivityScope activity scope that is applied to SplashScreen related.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SplashScreenActivityScope
