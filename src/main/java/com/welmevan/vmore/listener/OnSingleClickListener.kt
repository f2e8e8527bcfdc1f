/*
 * Click listener that drops any click arriving within one second of the previous one, and forwards
 * the rest to onSingleClick.
 */
package com.welmevan.vmore.listener

import android.os.SystemClock
import android.view.View

abstract class OnSingleClickListener : View.OnClickListener {
    private var mLastClickTime: Long = 0
    override fun onClick(v: View) {
        val currentClickTime = SystemClock.uptimeMillis()
        val elapsedTime = currentClickTime - mLastClickTime
        // The time is stored even for dropped clicks. So taps at t, t+800 and t+1600 ms fire only
        // once, at t.
        mLastClickTime = currentClickTime

        // Check if click interval satisfies debounce time
        if (elapsedTime <= MIN_CLICK_INTERVAL) return
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View?)

    companion object {
        private var MIN_CLICK_INTERVAL: Long = 1000 // Default debounce time is 1 second
    }
}
