/*
 * Switches a bold text button between clickable at full opacity and unclickable at half opacity.
 * Call enabled or disabled, not isEnabled alone, so the alpha stays in step.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Bold text used as a button that a form can switch on and off; off means no clicks and half
 * alpha, as ActionPanel.enable shows it.
 */
class SFProDisplayBoldButton : SFProDisplayBoldTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun enabled() {
        isEnabled = true
        alpha = 1.0F
    }

    fun disabled() {
        isEnabled = false
        alpha = 0.5F
    }
}
