/*
 * Stores the screen size in pixels in shared companion fields whenever an instance is built.
 */
package com.welmevan.vmore.utils

import android.graphics.Point
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.WindowManager

class ScreenManager(windowManager: WindowManager) {

    init {
        val display: Display = windowManager.defaultDisplay
        val size = Point()

        display.getSize(size)

        // Swaps axes when rotated so the stored values are the unrotated ones, e.g. 2400x1080 at
        // ROTATION_90 stores width 1080; both stay 0 until an instance exists.
        if (display.rotation == Surface.ROTATION_90 || display.rotation == Surface.ROTATION_270) {
            deviceWidthInPx = size.y
            deviceHeightInPx = size.x
        } else {
            deviceWidthInPx = size.x
            deviceHeightInPx = size.y
        }
    }

    companion object {
        var deviceWidthInPx: Int = 0
        var deviceHeightInPx: Int = 0
        // Java-style form its callers use; @JvmName keeps it apart from the property getter
        @JvmName("getDeviceWidthInPxCall") fun getDeviceWidthInPx() = deviceWidthInPx

        /**
         * A null view leaves the array zeroed, so the result is 0.
         */
        fun getPositionY(view: View?): Int {
            val location = IntArray(2)
            view?.getLocationOnScreen(location)

            return location[1]
        }
    }
}
