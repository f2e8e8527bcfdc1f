/*
 * Extends the library SwitchButton so code can change the checked state without firing the change
 * listener. It remembers the last non-null listener and restores it after setCheckedNoEvent.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet

import com.suke.widget.SwitchButton

class CustomSwitchButton : SwitchButton {

    var onCheckedListener: OnCheckedChangeListener? = null

    constructor(context: Context?) : super(context) { }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { }

    override fun setOnCheckedChangeListener(l: OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(l)

        // Only non-null listeners are stored. That way, the null passed by setCheckedNoEvent
        // detaches the live listener but leaves the one to restore intact.
        if (l!= null) {
            onCheckedListener = l
        }
    }

    // Changes the state with the listener detached, then reattaches it after a delay
    fun setCheckedNoEvent(checked: Boolean) {
        setOnCheckedChangeListener(null)

        setChecked(checked)

        // The listener comes back after 500 ms on a Handler bound to the calling thread, so a
        // toggle inside that window reaches no listener.
        Handler().postDelayed({
            setOnCheckedChangeListener(onCheckedListener)
        }, 500)
    }
}
