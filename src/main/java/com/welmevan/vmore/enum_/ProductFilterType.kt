/*
 * Three ways to filter products: by category, brand or price.
 */
package com.welmevan.vmore.enum_

enum class ProductFilterType {
    CATEGORY, BRAND, PRICE
}
