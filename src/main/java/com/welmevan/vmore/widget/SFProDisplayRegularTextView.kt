/*
 * Declares an open BaseTextView whose provideFontAssets override returns the regular font's asset
 * path; subclasses may override it again, and constructors pass arguments straight through.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet

open class SFProDisplayRegularTextView: BaseTextView {

    constructor(context: Context): super(context) { }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) { }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { }

    override fun provideFontAssets(): String {
        return "fonts/SF-Pro-Display-Regular.ttf"
    }
}
