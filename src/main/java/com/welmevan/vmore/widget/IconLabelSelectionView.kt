/*
 * Row view that inflates its own layout into itself and fills in a title, an optional icon and a
 * divider from code. Every constructor inflates first, so the id lookups in the setters find their
 * children. Callers either use setup once or call title and icon separately.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.welmevan.vmore.R

class IconLabelSelectionView : LinearLayout {
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initializeView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeView()
    }

    constructor(context: Context?) : super(context) {
        initializeView()
    }

    fun setup(title: String?, icon: Int, hideDivider: Boolean) {
        title(title)
        icon(icon)
        // When hideDivider is false nothing is touched, so the divider keeps the visibility the
        // layout gave it.
        if (hideDivider) {
            hideDivider()
        }
    }

    fun title(title: String?) {
        findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).setText(title)
    }

    /**
     * A resource id of 0 hides the icon view instead of loading it; a nonzero id only sets the
     * image and leaves visibility unchanged.
     */
    fun icon(icon: Int) {
        if (icon == 0) {
            findViewById<ImageView>(R.id.mIconIV).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.mIconIV).setImageResource(icon)
        }

    }

    private fun hideDivider() {
        findViewById<View>(R.id.mDividerView).visibility = View.GONE
    }

    private fun initializeView() {
        val inflater = LayoutInflater.from(getContext())
        inflater.inflate(R.layout.icon_label_selection_view, this, true)
    }
}
