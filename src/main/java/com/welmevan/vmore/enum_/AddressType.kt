/*
 * Three address kinds: billing, shipping and additional, with no extra data.
 */
package com.welmevan.vmore.enum_

enum class AddressType {
    BILLING, SHIPPING, ADDITIONAL
}
