/*
 * Two authentication choices, nickname or email, carrying no extra data.
 */
package com.welmevan.vmore.enum_

enum class AuthType {
    NICK_NAME, EMAIL
}
