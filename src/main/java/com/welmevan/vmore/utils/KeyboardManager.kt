/*
 * Hides the soft keyboard on request or on a root-view touch, and shows it for the focused view,
 * falling back to the root view.
 */
package com.welmevan.vmore.utils

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for the activity. Building one also makes a touch on the root
 * view itself (one that no child takes) hide the keyboard.
 */
class KeyboardManager(private val rootView: View?, private val activity: Activity) {

    init {
        rootView?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) hideSoftKeyboard()
            // Returning false leaves the touch unconsumed; only ACTION_DOWN hides, so one gesture
            // hides once.
            false
        }
    }

    private fun inputMethodManager() =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun hideSoftKeyboard() {
        // With neither a focused view nor a root view there is no token and nothing happens.
        val token = activity.currentFocus?.windowToken ?: rootView?.windowToken ?: return
        inputMethodManager().hideSoftInputFromWindow(token, 0)
    }

    /**
     * Opens the keyboard for the focused view, so the caller requests focus first.
     */
    fun showSoftKeyboard() {
        val view = activity.currentFocus ?: rootView ?: return
        inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
