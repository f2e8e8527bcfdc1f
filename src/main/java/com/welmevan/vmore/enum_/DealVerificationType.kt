/*
 * Upper-case constants carry their lower-case wire strings in title, e.g. MOBILE_NO holds
 * "mobile_no".
 */
package com.welmevan.vmore.enum_

/**
 * How a deal claim is verified; each title is the type string the server sends.
 */
enum class DealVerificationType(val title: String) {
    AUTH("auth"),
    EMAIL("email"),
    MOBILE_NO("mobile_no"),
    NAME("name")
}
