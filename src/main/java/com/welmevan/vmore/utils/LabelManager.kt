/*
 * Looks up display text by key in one shared, process-wide map.
 */
package com.welmevan.vmore.utils

/**
 * Holds the translated texts of the selected language, keyed by label key. VMoreApp and
 * BaseActivity fill the map from the translation JSON.
 */
object LabelManager {
    /**
     * Plain HashMap, public and mutable; entries added later are seen by later getLabel calls.
     */
    val labelMap = HashMap<String, String>()

    /**
     * A key with no translation is shown as the key itself (server messages pass through as they
     * are); a null key gives an empty text.
     */
    fun getLabel(key: String?): String = key?.let { labelMap[it] } ?: key.orEmpty()
}
