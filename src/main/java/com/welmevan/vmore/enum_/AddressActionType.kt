/*
 * Two modes for acting on an address: edit or select.
 */
package com.welmevan.vmore.enum_

enum class AddressActionType {
    EDIT, SELECT
}
