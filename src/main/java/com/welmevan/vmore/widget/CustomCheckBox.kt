/*
 * Keeps a boolean checked state and shows it with a check icon inside the inflated custom_checkbox
 * layout. Every constructor inflates that layout and starts the state at true.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.welmevan.vmore.R
import kotlinx.android.synthetic.main.custom_checkbox.view.*

class CustomCheckBox : RelativeLayout {
    // Constructors set this directly, leaving the icon as inflated
    private var checkedState: Boolean = false

    // Assign this property, not checkedState, to keep the icon in step: true shows icon_checked
    // and false shows icon_unchecked_border.
    var checked: Boolean
        get() = checkedState
        set(value) {
            checkedState = value

            mCheckIV.setImageResource(
                if (value) R.mipmap.icon_checked else R.mipmap.icon_unchecked_border
            )
        }

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.custom_checkbox, this, true)

        this.checkedState = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.custom_checkbox, this, true)

        this.checkedState = true
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.custom_checkbox, this, true)

        this.checkedState = true
    }
}
