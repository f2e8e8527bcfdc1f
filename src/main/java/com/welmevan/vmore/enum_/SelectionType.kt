/*
 * What is being picked: language, country, state or city, or NONE.
 */
package com.welmevan.vmore.enum_

enum class SelectionType {
    LANGUAGE, COUNTRY, STATE, CITY, NONE
}
