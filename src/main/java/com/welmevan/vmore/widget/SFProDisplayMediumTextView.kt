/*
 * Declares a BaseTextView whose provideFontAssets override returns the medium font's asset path;
 * all three constructors pass their arguments straight through to BaseTextView unchanged.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet

class SFProDisplayMediumTextView: BaseTextView {

    constructor(context: Context): super(context) { }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) { }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { }

    override fun provideFontAssets(): String {
        return "fonts/SF-Pro-Display-Medium.ttf"
    }
}
