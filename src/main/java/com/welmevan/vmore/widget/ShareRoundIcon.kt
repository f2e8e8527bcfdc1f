/*
 * A LinearLayout that inflates share_round_icon and exposes setters for its two text views: the
 * text inside the round icon and the label. A third setter changes the size of the icon's text.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welmevan.vmore.R
import kotlinx.android.synthetic.main.share_round_icon.view.*

class ShareRoundIcon : LinearLayout {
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
        inflater.inflate(R.layout.share_round_icon, this, true)
    }

    fun iconLabel(text: String?) {
        mIconLabel.text = text
    }

    fun label(text: String?) {
        mLabel.text = text
    }

    // The size is read in sp, so 12f renders as 12 scaled pixels and follows the user's font-scale
    // setting.
    fun iconLabelTextSize(textSize: Float) {
        mIconLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }
}
