/*
 * A LinearLayout that inflates share_button into itself on construction. button() then fills its
 * icon, background and label in one call.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welmevan.vmore.R
import kotlinx.android.synthetic.main.share_button.view.*

class ShareButton : LinearLayout {
    constructor(context: Context) : super(context) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initializeViews()
    }

    private fun initializeViews() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.share_button, this, true)
    }

    // icon and background are drawable resource ids, not drawables. A null label clears the label
    // text.
    fun button(icon: Int, background: Int, label: String?) {
        mIcon.setImageResource(icon)
        mBackground.setBackgroundResource(background)
        mLabel.text = label
    }
}
