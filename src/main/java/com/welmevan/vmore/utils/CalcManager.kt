/*
 * String-based decimal arithmetic helpers that parse their inputs as Double. Results come back
 * either as two-decimal strings or as raw Double text. Formatting uses Locale.ENGLISH, so the
 * decimal separator is always a dot. Parse failures are caught and become an empty string or
 * false, and the chooseLowerValue pickers rely on compareGreater.
 */
package com.welmevan.vmore.utils

import java.util.Locale

object CalcManager {
    fun times(first: String?, second: String?): String {
        try {
            return if (!first.isNullOrEmpty() && !second.isNullOrEmpty()) {
                String.format(Locale.ENGLISH, "%.2f", first!!.toDouble() * second!!.toDouble())
            } else ""
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Null or blank operands count as zero, so (null, "1.5") gives "1.50" and minus("", "2") gives
     * "-2.00".
     */
    fun plus(first: String?, second: String?): String {
        val firstValue = if (first.isNullOrBlank()) "0.00" else first!!
        val secondValue = if (second.isNullOrBlank()) "0.00" else second!!
        try {
            return String.format(Locale.ENGLISH, "%.2f", firstValue.toDouble() + secondValue.toDouble())
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * Uses the same zero defaulting as plus but returns Double.toString, so ("1.5", "2") gives
     * "3.5".
     */
    fun plusWithoutFormat(first: String?, second: String?): String {
        val firstValue = if (first.isNullOrBlank()) "0.00" else first!!
        val secondValue = if (second.isNullOrBlank()) "0.00" else second!!
        try {
            return (firstValue.toDouble() + secondValue.toDouble()).toString()
        } catch (e: Exception) {
            return ""
        }
    }

    fun minus(first: String?, second: String?): String {
        val firstValue = if (first.isNullOrBlank()) "0.00" else first!!
        val secondValue = if (second.isNullOrBlank()) "0.00" else second!!
        try {
            return String.format(Locale.ENGLISH,"%.2f", firstValue.toDouble() - secondValue.toDouble())
        } catch (e: Exception) {
            return ""
        }
    }

    fun div(first: String?, second: String?): String {
        try {
            return if (!first.isNullOrEmpty() && !second.isNullOrEmpty()) {
                (first!!.toDouble() / second!!.toDouble()).toString()
            }
            else "" } catch (e: Exception) { return "" } }

    fun compareGreater(first: String?, second: String?): Boolean {
        try {
            // Elvis binds tighter than >, so a null side compares as 0.0. Non-numeric text lands
            // in the catch and gives false.
            return first?.toDouble() ?: 0.0 > second?.toDouble() ?: 0.0
        } catch (e: Exception) {
            return false
        }
    }

    fun compareGreaterEqual(first: String?, second: String?): Boolean {
        try {
            return first?.toDouble() ?: 0.0 >= second?.toDouble() ?: 0.0
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Returns the smaller argument's original text, and the first one on a tie, so ("5", "3")
     * gives "3". A null pick comes back as "0.0".
     */
    fun chooseLowerValue(first: String?, second: String?): String {
        return if (compareGreater(first, second)) second ?: "0.0" else first ?: "0.0"
    }

    fun chooseLowerValue(first: String?, second: String?, third: String?): String {
        return if (compareGreater(first, second)) { if (compareGreater(second, third)) third ?: "0.0" else second ?: "0.0" } else { if (compareGreater(first, third)) third ?: "0.0" else first ?: "0.0" }
    }
}
