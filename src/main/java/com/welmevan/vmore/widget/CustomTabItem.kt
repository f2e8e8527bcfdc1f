/*
 * A tab cell inflated from custom_tab_item with an icon, a title and a count badge, each set
 * through small public methods. The title overloads build on each other: the three-argument form
 * calls the two-argument form, which calls the one-argument form. Each overload adds one more
 * attribute.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.toPx
import kotlinx.android.synthetic.main.custom_tab_item.view.*

class CustomTabItem : RelativeLayout {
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
        LayoutInflater.from(context).inflate(R.layout.custom_tab_item, this, true)
    }

    fun title(title: String?) {
        mTitleTV.text = title
    }

    // The color argument is a colour resource id resolved through resources, not an ARGB value.
    fun titleColor(color: Int) {
        mTitleTV.setTextColor(resources.getColor(color))
    }

    // textSize is read as scaled pixels (sp), so it follows the user's font scale.
    fun title(title: String?, textSize: Float) {
        title(title)

        mTitleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    }

    fun title(title: String?, textSize: Float, color: Int) {
        title(title, textSize)

        titleColor(color)
    }

    fun icon(iconRes: Int) {
        mIconIV.setImageResource(iconRes)
    }

    fun hideTitle() {
        mTitleTV.visibility = View.GONE
    }

    // Sets both sides of the icon to the result of 32.0f.toPx(context), then writes the params
    // back so the new size is applied. CENTER_CROP fills that square and crops any overflow.
    fun enlarge() {
        val layoutParams = mIconIV.layoutParams

        layoutParams.height = 32.0f.toPx(context)
        layoutParams.width = 32.0f.toPx(context)

        mIconIV.layoutParams = layoutParams
        mIconIV.scaleType= ImageView.ScaleType.CENTER_CROP
    }

    // Null and 0 both hide the badge. Any other value is shown as text; for example, 3 shows "3"
    // on the cart dot background. Negative numbers are shown too.
    fun quantity(quantity: Int?) {
        if (quantity != null && quantity != 0) {
            mQuantityTV.visibility = View.VISIBLE
            mQuantityTV.text = quantity.toString()
            mQuantityTV.setBackground(context.resources.getDrawable(R.drawable.background_cart_dot))
        } else {
            mQuantityTV.visibility = View.GONE
        }
    }

    // Follows the same show and hide rules as quantity, but uses the notify dot background instead
    // of the cart dot.
    fun notifyQuantity(quantity: Int?) {
        if (quantity != null && quantity != 0) {
            mQuantityTV.visibility = View.VISIBLE
            mQuantityTV.text = quantity.toString()
            mQuantityTV.setBackground(context.resources.getDrawable(R.drawable.background_notify_dot))
        } else {
            mQuantityTV.visibility = View.GONE
        }
    }
}
