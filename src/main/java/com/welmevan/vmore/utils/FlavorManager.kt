/*
 * Answers flavor questions from BuildConfig.FLAVOR, fixed at build time; "TW" and "tw" match
 * alike.
 */
package com.welmevan.vmore.utils

import com.welmevan.vmore.BuildConfig

object FlavorManager {
    /**
     * True when the app was built from a TW flavor (its BuildConfig.FLAVOR names "tw").
     */
    fun isVMoreTW(): Boolean = BuildConfig.FLAVOR.contains("tw", ignoreCase = true)
}
