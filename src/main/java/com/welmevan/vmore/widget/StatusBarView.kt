/*
 * A transparent layout that sizes itself to the system status bar. When inflation finishes it
 * looks up the platform's status_bar_height dimension and stores it in statusBarHeight. It then
 * waits for the first global layout, writes that height into its own layout params and removes the
 * listener.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

class StatusBarView: RelativeLayout {

    /**
     * Stays 0 if the platform dimension is not found, and the view is then sized to zero height.
     */
    var statusBarHeight = 0

    constructor(context: Context?):super(context) {
        setBackgroundColor(this.context.resources.getColor(android.R.color.transparent))
    }

    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs) {
        setBackgroundColor(this.context.resources.getColor(android.R.color.transparent))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        setBackgroundColor(this.context.resources.getColor(android.R.color.transparent))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")

        // getIdentifier returns 0 when no such resource exists.
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }

        // Apply the height once after the first layout pass
        viewTreeObserver.addOnGlobalLayoutListener( object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val params = layoutParams
                params.height = statusBarHeight
                layoutParams = params
                // Setting layoutParams starts another layout pass, so the listener must unregister
                // itself or it would run again on every layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }
}
