/*
 * A text tab that draws itself as selected or unselected using a colour and two background
 * drawables supplied by initialize. CustomTabLayout switches tabs between the two looks.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.DrawableUtils
import kotlinx.android.synthetic.main.custom_text_tab_item.view.*

class CustomTextTabItem : RelativeLayout {

    var activeDrawableTheme = 0
    var inactiveDrawableTheme = 0
    var colorTheme = 0

    constructor(context: Context?) : super(context) {
        initializeViews()
    }
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews()
    }

    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.custom_text_tab_item, this, true)
    }

    // All three fields start at 0, so this must run before selected or deselected. colorTheme is a
    // colour resource id.
    fun initialize(colorTheme: Int, activeDrawableTheme: Int, inactiveDrawableTheme: Int) {
        this.colorTheme = colorTheme
        this.activeDrawableTheme = activeDrawableTheme
        this.inactiveDrawableTheme = inactiveDrawableTheme
    }

    // White text on the active drawable, which DrawableUtils colours with colorTheme.
    fun selected() {
        mTitleTV.setTextColor(resources.getColor(R.color.colorWhiteText))

        background = DrawableUtils.getDrawableWithColor(context, activeDrawableTheme, colorTheme)
    }

    // The reverse of selected: text takes the theme colour, and the background uses the inactive
    // drawable with the same colour.
    fun deselected() {
        mTitleTV.setTextColor(resources.getColor(colorTheme))

        background = DrawableUtils.getDrawableWithColor(context, inactiveDrawableTheme, colorTheme)
    }

    fun title(title: String?) {
        mTitleTV.text = title
    }
}
