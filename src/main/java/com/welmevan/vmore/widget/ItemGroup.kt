/*
 * Two-field form group that inflates its layout and labels the top and bottom LabelEditText fields
 * from LabelManager keys. It also calls fullDivider on the bottom field.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager

class ItemGroup : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context?) : super(context) {
        initializeViews()
    }

    private fun initializeViews() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.item_group, this, true)
        // Labels are fetched once, during inflation, so a later change in what LabelManager
        // returns is not reflected here.
        findViewById<LabelEditText>(R.id.mTopField).label(LabelManager.getLabel("item_no*"))
        findViewById<LabelEditText>(R.id.mBottomField).label(LabelManager.getLabel("item_description"))
        findViewById<LabelEditText>(R.id.mBottomField).fullDivider()
    }
}
