/*
 * Holds one tab's title text, whose colour switches between a stored selected colour and a
 * deselected colour when selected() or deselected() is called. Only the constructors without attrs
 * inflate a layout, and fixedMode chooses which of two layouts is inflated.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import kotlinx.android.synthetic.main.simple_text_tab_item.view.*

class SimpleTextTabItem : RelativeLayout {

    // These are colour resource ids passed to resources.getColor, so selected() only works after a
    // title() call has replaced the 0 default.
    var colorTheme: Int = 0
    var deselectColor: Int = android.R.color.black
    var fixedMode: Boolean = false

    constructor(context: Context) : super(context) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, fixedMode: Boolean) : super(context) {
        this.fixedMode = fixedMode
        initializeViews()
    }

    private fun initializeViews() {
        val inflater = LayoutInflater.from(context)

        fixedMode.let {
            if (it) {
                inflater.inflate(R.layout.simple_text_tab_item, this, true)
            } else {
                inflater.inflate(R.layout.simple_text_tab_item_fixed, this, true)
            }
        }
    }

    // This overload leaves deselectColor at its current value (black by default) and does not
    // colour the text. The text keeps the layout's colour until selected() or deselected() runs.
    fun title(title: String?, colorTheme: Int) {
        this.colorTheme = colorTheme
        mTitleTV.text = title
    }

    fun title(title: String?, selectColor: Int, deselectColor: Int) {
        mTitleTV.text = title
        mTitleTV.setTextColor(resources.getColor(deselectColor))

        this.colorTheme = selectColor
        this.deselectColor = deselectColor
    }

    fun selected() {
        mTitleTV.setTextColor(resources.getColor(colorTheme))
    }

    fun deselected() {
        mTitleTV.setTextColor(resources.getColor(deselectColor))
    }
}
