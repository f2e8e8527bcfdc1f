/*
 * Delivery or self collect, each paired with a snake_case string in title.
 */
package com.welmevan.vmore.enum_

enum class DeliveryType(val title: String) {

    DELIVERY("delivery"),
    SELF_COLLECT("self_collect")

}
