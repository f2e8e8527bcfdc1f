/*
 * Parses date strings with SimpleDateFormat in the device's default locale and converts between
 * strings, epoch millis and Calendar. Output strings go through Android's DateFormat. Most parsing
 * helpers let ParseException escape to the caller, while getDateStrByDateStr catches every failure
 * and hands back its input.
 */
package com.welmevan.vmore.utils

import android.text.format.DateFormat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateManager {
    companion object {
        @Throws(ParseException::class)
        fun getTimeMillisByDateStr(dateString: String?, dateFormat: String): Long {
            // A new formatter is built on every call, so callers share no SimpleDateFormat
            // instance.
            val date: Date = SimpleDateFormat(dateFormat, Locale.getDefault()).parse(dateString)
            return date.time
        }

        @Throws(ParseException::class)
        fun getDateByDateStr(dateString: String?, dateFormat: String): String {
            val date = SimpleDateFormat(dateFormat, Locale.getDefault()).parse(dateString)
            // Gives the two-digit day of the month, such as "05".
            return DateFormat.format("dd", date).toString()
        }

        @Throws(ParseException::class)
        fun getLongMonthByDateStr(dateString: String?, dateFormat: String): String {
            val date = SimpleDateFormat(dateFormat, Locale.getDefault()).parse(dateString)
            // Gives the full month name in the default locale, such as "March" for an English one.
            return DateFormat.format("MMMM", date).toString()
        }

        @Throws(ParseException::class)
        fun isSameDateByDateStr(firstDateStr: String?, secondDateStr: String?, dateFormat: String): Boolean {
            val dateFormatter = SimpleDateFormat(dateFormat, Locale.getDefault())
            val date1: Date = dateFormatter.parse(firstDateStr)
            val date2: Date = dateFormatter.parse(secondDateStr)
            // Date equality compares exact millis, so every field the pattern parses counts, times
            // included.
            return date1 == date2
        }

        fun getCalendarByTimeMillis(timeMillis: Long?): Calendar {
            val calendar = Calendar.getInstance()
            // A null value leaves the calendar at the current time.
            if (timeMillis != null) calendar.timeInMillis = timeMillis
            return calendar
        }

        fun getDateStrByCalendar(calendar: Calendar?, displayDateFormat: String): String? {
            return if (calendar == null) null else DateFormat.format(displayDateFormat, calendar.time).toString()
        }

        fun getDateStrByDateStr(dateString: String?, dateFormat: String, displayDateFormat: String): String {
            return try {
                val date = SimpleDateFormat(dateFormat, Locale.getDefault()).parse(dateString)
                DateFormat.format(displayDateFormat, date).toString()
            } catch (e: Exception) {
                // Any parse or format failure returns the original text, or "" when that text is
                // null.
                dateString ?: ""
            }
        }

        fun getCalendarByDateStr(dateString: String?, dateFormat: String?): Calendar {
            val calendar = Calendar.getInstance()
            // Unlike getDateStrByDateStr, a parse failure here propagates to the caller.
            val date = SimpleDateFormat(dateFormat, Locale.getDefault()).parse(dateString)
            calendar.time = date
            return calendar
        }
    }
}
