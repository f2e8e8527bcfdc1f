/*
 * A tab cell that inflates b4p_tab_item into itself and exposes setters for its title text and its
 * CardView background. The icon constructor additionally loads an image URL into mIconIV through
 * ImageManager. setActive and setInactive swap mBackgroundCV between a yellow bordered drawable
 * and a solid rounded one, so callers pick the state explicitly.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.ImageManager

class B4PTabItem : RelativeLayout {
    /**
     * initializeViews runs first because mIconIV exists only after inflation, and findViewById
     * would otherwise return null.
     */
    constructor(context: Context?, icon:String?) : super(context) {
        initializeViews()
        ImageManager.loadImageWithUrl(context, icon, findViewById<ImageView>(R.id.mIconIV), true)
    }
        constructor(context: Context) : super(context) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializeViews()
    }

    private fun initializeViews() {
        // View.inflate with this as root attaches the layout's views directly to this tab.
        inflate(context, R.layout.b4p_tab_item, this)
    }

    fun title(title:String?) {
        findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = title
    }

    fun setActive() {
        // This replaces the whole background drawable, so setInactive must be called to undo it.
        findViewById<CardView>(R.id.mBackgroundCV).background = context.resources.getDrawable(R.drawable.background_rect_border_yellow_radius_6)
    }

    fun setInactive() {
        findViewById<CardView>(R.id.mBackgroundCV).background = context.resources.getDrawable(R.drawable.background_rect_solid_radius)
    }
}
