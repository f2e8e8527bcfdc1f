/*
 * Pairs an icon with a text label in one inflated layout. Callers create it in code or XML and
 * then call `icon` to fill both views.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welmevan.vmore.R
import kotlinx.android.synthetic.main.purchases_detail_icon.view.*

class PurchasesDetailIcon: LinearLayout {

    constructor(context: Context?) : super(context) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializeViews()
    }

    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.purchases_detail_icon,this,true)
    }

    // `icon` is a drawable resource id given to `setImageResource`; a null `label` leaves the text
    // view empty.
    fun icon(icon: Int, label: String?) {
        mIconIV.setImageResource(icon)
        mLabelTV.text = label
    }
}
