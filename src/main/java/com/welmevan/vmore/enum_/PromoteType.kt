/*
 * Two promotion channels, online or nearby, carrying no extra data.
 */
package com.welmevan.vmore.enum_

enum class PromoteType {
    ONLINE, NEARBY
}
