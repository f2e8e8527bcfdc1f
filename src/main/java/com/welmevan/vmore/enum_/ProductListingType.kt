/*
 * Three product listing kinds: V_RETAIL, DEAL and NEARBY, with no data.
 */
package com.welmevan.vmore.enum_

enum class ProductListingType {
    V_RETAIL, DEAL, NEARBY
}
