/*
 * True on API level 25 (Android 7.1) and every lower level.
 */
package com.welmevan.vmore.utils

import android.os.Build

object DeviceManager {
    fun isBelowANDROID_7(): Boolean {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
    }
}
