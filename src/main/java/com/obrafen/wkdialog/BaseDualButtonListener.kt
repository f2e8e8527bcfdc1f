/*
 * Receives taps on a dual-button dialog's left or right button, after dismissal.
 */
package com.obrafen.wkdialog

interface BaseDualButtonListener {
    fun onLeft()
    fun onRight()
}
