/*
 * A LinearLayout that inflates label_text into itself and sets its title and detail text through
 * label and detail; every constructor inflates first, so both setters work right after
 * construction.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welmevan.vmore.R
import kotlinx.android.synthetic.main.label_text.view.*

class LabelText : LinearLayout {
    constructor(context: Context): super(context) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initializeViews()
    }

    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.label_text, this, true)
    }

    fun label(label: String?) {
        mTitleTV.text = label
    }

    fun detail(detail: String?) {
        mDetailTV.text  = detail
    }
}
