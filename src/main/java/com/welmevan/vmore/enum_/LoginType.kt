/*
 * Two login methods, email or mobile, carrying no extra data.
 */
package com.welmevan.vmore.enum_

enum class LoginType {
    EMAIL, MOBILE
}
