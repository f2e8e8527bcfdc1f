/*
 * Icon-and-title block that inflates its layout into itself, then lets callers set the text,
 * image, icon size, text color and an optional padded background on the inner views. Each setter
 * looks up its child by id on every call, so it works only after a constructor has inflated the
 * layout. The two setup overloads differ only in whether the icon size is also applied.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.toPx

class IconLabelView : RelativeLayout {
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initializeViews()
    }

    constructor(context: Context?) : super(context) {
        initializeViews()
    }

    private fun initializeViews() {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.icon_label_view, this, true)
    }

    fun setup(title: String, iconRes: Int) {
        title(title)
        icon(iconRes)
    }

    fun setup(title: String?, iconRes: Int, size: Float) {
        title(title)
        icon(iconRes)
        size(size)
    }

    fun title(title: String?) {
        findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).setText(title)
    }

    fun icon(iconRes: Int) {
        findViewById<ImageView>(R.id.mIconIV).setImageResource(iconRes)
    }

    /**
     * Besides the image, this sets the background and an equal inset on all four sides, each
     * converted from 16 with toPx, so the background shows around the icon.
     */
    fun icon(iconRes: Int, backgroundDrawable: Drawable?) {
        findViewById<ImageView>(R.id.mIconIV).setImageResource(iconRes)
        findViewById<ImageView>(R.id.mIconIV).background = backgroundDrawable
        findViewById<ImageView>(R.id.mIconIV).setPadding(
            toPx(16F, context),
            toPx(16F, context),
            toPx(16F, context),
            toPx(16F, context)
        )
    }

    fun dismissIcon() {
        findViewById<ImageView>(R.id.mIconIV).visibility = View.GONE
    }

    fun iconIV(): ImageView {
        return findViewById(R.id.mIconIV)
    }

    /**
     * The icon's layout params are cast to RelativeLayout params, so its parent in the layout must
     * be a RelativeLayout. Assigning them back makes the view lay out again as a square of the
     * converted size.
     */
    fun size(size: Float) {
        val params = findViewById<ImageView>(R.id.mIconIV).layoutParams as LayoutParams
        params.width = toPx(size, context)
        params.height = toPx(size, context)
        findViewById<ImageView>(R.id.mIconIV).layoutParams = params
    }

    /**
     * color is a color resource id resolved through the context's resources, not a packed color
     * value.
     */
    fun titleColor(color: Int) {
        findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).setTextColor(context.resources.getColor(color))
    }
}
