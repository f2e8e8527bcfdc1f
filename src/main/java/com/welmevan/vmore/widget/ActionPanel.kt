/*
 * Every constructor inflates panel_action into this layout and attaches it, and the methods then
 * drive the mActionTV label inside it. action(text, listener) sets the label text, stores the
 * listener in clickListener and attaches it to the label. enable later reattaches or detaches that
 * stored listener and sets the label to full or half opacity. hideDivider removes mDividerView
 * from layout.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.welmevan.vmore.R

class ActionPanel : RelativeLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.panel_action, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.panel_action, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.panel_action, this, true)
    }

    /**
     * This is the listener that enable(true) reattaches, so it survives a disable and enable
     * cycle.
     */
    var clickListener: View.OnClickListener? = null

    fun action(action: String, onClickListener: View.OnClickListener?) {
        clickListener = onClickListener
        action(action)
        clickAction(onClickListener)
    }

    fun action(action: String) {
        findViewById<SFProDisplayRegularTextView>(R.id.mActionTV).text = action
    }

    /**
     * This bypasses clickListener, so a later enable(true) restores the stored listener rather
     * than the one passed here.
     */
    fun clickAction(onClickListener: View.OnClickListener?) {
        findViewById<SFProDisplayRegularTextView>(R.id.mActionTV).setOnClickListener(
            onClickListener
        )
    }

    fun hideDivider() {
        findViewById<View>(R.id.mDividerView).visibility = View.GONE
    }

    /**
     * When disabled, only the view's listener is cleared and the field is kept. If action(text,
     * listener) was never called, enabling attaches null.
     */
    fun enable(enabled: Boolean) {
        if (enabled) {
            clickAction(clickListener)
            findViewById<SFProDisplayRegularTextView>(R.id.mActionTV).setAlpha(1.0F)
        } else {
            clickAction(null)
            findViewById<SFProDisplayRegularTextView>(R.id.mActionTV).setAlpha(0.5F)
        }
    }
}
