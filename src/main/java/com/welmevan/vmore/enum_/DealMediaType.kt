/*
 * Three deal media kinds, each with a lowercase string in title.
 */
package com.welmevan.vmore.enum_

enum class DealMediaType(val title: String) {
    VIDEO("video"),
    STATIC("static"),
    SELF("self")
}
