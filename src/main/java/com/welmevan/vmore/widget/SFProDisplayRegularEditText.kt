/*
 * Defines an open edit text that sets the regular SF Pro Display font from the app assets in each
 * constructor, after the superclass has applied attributes. A subclass keeps this font unless it
 * sets another after calling super.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

open class SFProDisplayRegularEditText: AppCompatEditText {

    constructor(context: Context): super(context) {
        typeface = Typeface.createFromAsset(this.context.assets, "fonts/SF-Pro-Display-Regular.ttf")
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        typeface = Typeface.createFromAsset(this.context.assets, "fonts/SF-Pro-Display-Regular.ttf")
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        typeface = Typeface.createFromAsset(this.context.assets, "fonts/SF-Pro-Display-Regular.ttf")
    }
}
