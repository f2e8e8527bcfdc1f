/*
 * Two product kinds, each carrying two strings, title and typeName.
 */
package com.welmevan.vmore.enum_

enum class ProductType(val title: String, val typeName: String) {
    B4P_VOUCHER("voucher", "b4p_voucher"),
    RETAIL("redemption", "v_retail")
}
