/*
 * A promo code's state: valid, used or expired, with no data.
 */
package com.welmevan.vmore.enum_

enum class PromoCodeStatusType {
    VALID, USED, EXPIRED
}
