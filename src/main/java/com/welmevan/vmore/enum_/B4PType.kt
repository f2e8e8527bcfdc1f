/*
 * Splits B4P into shopping and travel; the constants carry no data.
 */
package com.welmevan.vmore.enum_

enum class B4PType {
    SHOPPING, TRAVEL
}
