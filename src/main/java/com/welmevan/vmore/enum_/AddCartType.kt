/*
 * Two ways to add a product, each with a hyphenated string in title.
 */
package com.welmevan.vmore.enum_

enum class AddCartType(val title: String) {
    ADD_CART("add-cart"),
    BUY_NOW("buy-now")
}
