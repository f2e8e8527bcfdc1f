/*
 * Defines a check box that sets the bold SF Pro Display font from the app assets in each
 * constructor. The font is set after the superclass constructor has applied XML attributes and
 * style, so it replaces any typeface given there.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

class SFProDisplayBoldCheckBox: AppCompatCheckBox {

    constructor(context: Context): super(context) {
        typeface = Typeface.createFromAsset(this.context.assets, "fonts/SF-Pro-Display-Bold.ttf")
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        typeface = Typeface.createFromAsset(this.context.assets, "fonts/SF-Pro-Display-Bold.ttf")
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        typeface = Typeface.createFromAsset(this.context.assets, "fonts/SF-Pro-Display-Bold.ttf")
    }
}
