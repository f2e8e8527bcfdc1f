/*
 * A RelativeLayout that only inflates shadow_view into itself from each of its three constructors,
 * so it shows the same content whether it is built in code or from XML.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.welmevan.vmore.R

class ShadowView : RelativeLayout {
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
        inflater.inflate(R.layout.shadow_view, this, true)
    }
}
