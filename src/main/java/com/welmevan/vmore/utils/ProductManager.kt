/*
 * Formats numeric strings in the English locale, with comma thousands separators and a fixed count
 * of decimals.
 */
package com.welmevan.vmore.utils

import java.util.Locale

object ProductManager {

    /**
     * Prefixes the unit, e.g. unit "X" and price "1234.5" give "X 1,234.50"; an unparsable price
     * gives an empty string.
     */
    fun getDisplayPrice(unit: String?, price: String?): String {
        if (price == null) {
            return "$unit 0.00"
        }
        var result = ""
        try {
            result = String.format(Locale.ENGLISH,"%,.2f", price.toDouble())
            result =  "$unit " + result
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return result
    }

    fun getDisplayPoint(point: String?, decimalPoint: Int): String {
        return String.format(Locale.ENGLISH,"%,." + decimalPoint + "f", point?.toDouble())
    }
}
