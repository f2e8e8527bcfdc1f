/*
 * Provides a RelativeLayout that inflates checkout_progress_panel into itself and adds no
 * behaviour. All three constructors do the same inflation, so the panel is the same whether built
 * in code or from XML.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.welmevan.vmore.R

class CheckoutProgressPanel : RelativeLayout {

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.checkout_progress_panel, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.checkout_progress_panel, this, true)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.checkout_progress_panel, this, true)
    }

}
