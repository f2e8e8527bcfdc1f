/*
 * Computes distances from the cached user coordinate and formats metres for display;
 * distanceBetween's text output parses back in meterConverter.
 */
package com.welmevan.vmore.utils

import android.location.Location

import com.welmevan.vmore.app.data.CacheManager

import java.util.Locale

import kotlin.math.roundToInt

object LocationsManager {

    /**
     * Distance in metres from the user's last known position (CacheManager.userCoordinate) to the
     * given point, as text; null when the position or the point is unknown.
     */
    fun distanceBetween(lat: String?, lng: String?): String? {
        val user = CacheManager.userCoordinate ?: return null
        // Text that is not a number, such as "abc", also gives null.
        val latitude = lat?.toDoubleOrNull() ?: return null
        val longitude = lng?.toDoubleOrNull() ?: return null
        val result = FloatArray(1)
        Location.distanceBetween(user.latitude, user.longitude, latitude, longitude, result)
        // Float text such as "1234.5", with no rounding or unit.
        return result[0].toString()
    }

    /**
     * Metres as display text: "850 m" below a kilometre, "1.2 km" from there on; empty for an
     * unknown distance.
     */
    fun meterConverter(meter: String?): String {
        val value = meter?.toDoubleOrNull() ?: return ""
        // Example: "999.6" gives "1000 m" because the test uses the unrounded value; Locale.US
        // keeps the decimal point a dot.
        return if (value < 1000) "${value.roundToInt()} m" else String.format(Locale.US, "%.1f km", value / 1000)
    }
}
