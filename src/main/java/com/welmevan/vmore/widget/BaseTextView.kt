/*
 * An abstract text view whose constructors all load a typeface from the asset path that the
 * subclass returns from provideFontAssets. Click handling goes through OnSingleClickListener by
 * default, and setOnMultipleClickListener sets a listener directly, without the wrapper.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.welmevan.vmore.listener.OnSingleClickListener

abstract class BaseTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        typeface = Typeface.createFromAsset(
            context.assets,
            provideFontAssets()
        )
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        typeface = Typeface.createFromAsset(
            context.assets,
            provideFontAssets()
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // provideFontAssets runs during the superclass constructor, so an override must not read
        // subclass properties, which are still uninitialized at that point.
        typeface = Typeface.createFromAsset(
            context.assets,
            provideFontAssets()
        )
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Even a null l installs a wrapper object, so the view becomes clickable and its clicks do
        // nothing.
        super.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                l?.onClick(v)
            }
        })
    }
    fun setOnMultipleClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
    }

    abstract fun provideFontAssets(): String
}
