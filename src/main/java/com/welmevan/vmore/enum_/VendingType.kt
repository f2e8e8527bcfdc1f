/*
 * Three vending kinds, each with a "vending-" prefixed string in title.
 */
package com.welmevan.vmore.enum_

enum class VendingType(val title: String) {
    PAYMENT("vending-payment"),
    REBATE("vending-rebate"),
    EVENT("vending-event")
}
