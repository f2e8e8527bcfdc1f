/*
 * Builds a bullet row: the title text and a separate view drawn as an oval in colorBlackText.
 * initializeViews sets the colours, the optional bottom padding and the dot's top margin. textSize
 * resizes both the text and the dot and then runs alignPoint again, because the margin depends on
 * the line height and the dot height together. Only the constructor taking withSpace exists, so
 * the row is built from code and cannot be inflated from XML.
 */
package com.welmevan.vmore.widget.textview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

/**
 * One bullet point: a round dot in the text colour, then the text beside it. With withSpace the
 * row keeps 8dp of space below it, so stacked points stand apart.
 */
class PointTextView : LinearLayout {

    constructor(context: Context?, withSpace: Boolean) : super(context) {
        initializeViews(withSpace)
    }

    private fun initializeViews(withSpace: Boolean) {
        LayoutInflater.from(context).inflate(R.layout.point_text_view, this, true)
        findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).setTextColor(ContextCompat.getColor(context, R.color.colorBlackText))
        findViewById<View>(R.id.mPointV).background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.colorBlackText))
        }
        if (withSpace) {
            // Only the bottom padding changes; the other three sides keep what the layout gave the
            // row.
            setPadding(paddingLeft, paddingTop, paddingRight, 8F.toPx(context))
        }
        alignPoint()
    }

    fun title(title: String?) {
        findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = title
    }

    /**
     * textSize is in sp and pointSize (the dot's diameter) in dp, e.g. 12F and 6F.
     */
    fun textSize(textSize: Float, pointSize: Float) {
        findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        val params = findViewById<View>(R.id.mPointV).layoutParams as LayoutParams
        params.width = pointSize.toPx(context)
        params.height = pointSize.toPx(context)
        findViewById<View>(R.id.mPointV).layoutParams = params
        alignPoint()
    }

    /**
     * The dot sits in the middle of the first line of text, also when the text wraps.
     */
    private fun alignPoint() {
        val params = findViewById<View>(R.id.mPointV).layoutParams as LayoutParams
        // Centres the dot on one line: a 24px line and a 12px dot give a 6px top margin. A dot
        // taller than the line gets a margin of 0 instead of a negative one.
        params.topMargin = ((findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).lineHeight - params.height) / 2).coerceAtLeast(0)
        findViewById<View>(R.id.mPointV).layoutParams = params
    }
}
