/*
 * Receives the tap on a single-button dialog's action button, after dismissal.
 */
package com.obrafen.wkdialog

interface BaseSingleButtonListener {
    fun onAction()
}
