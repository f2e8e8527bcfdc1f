/*
 * A radio button styled for a sort list. Every constructor gives it full-width, wrap-content
 * RadioGroup layout parameters, margins of 16 passed through toPx on all four sides, the
 * colorBlackText colour and 16sp text. title and id are thin setters so callers can build the
 * options in code.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.toPx

class SortRadioButton : AppCompatRadioButton {
    constructor(context: Context) : super(context) {
        // These params apply when the button is added to a RadioGroup with addView and no explicit
        // parameters; params passed to addView replace them.
        layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(
                16f.toPx(context),
                16f.toPx(context),
                16f.toPx(context),
                16f.toPx(context)
            )
        }

        setTextColor(ContextCompat.getColor(context, R.color.colorBlackText))
        // The textSize property is in sp, so 16f follows the user's font scale.
        textSize = 16f
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(
                16f.toPx(context),
                16f.toPx(context),
                16f.toPx(context),
                16f.toPx(context)
            )
        }

        setTextColor(ContextCompat.getColor(context, R.color.colorBlackText))
        textSize = 16f
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        layoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(
                16f.toPx(context),
                16f.toPx(context),
                16f.toPx(context),
                16f.toPx(context)
            )
        }

        setTextColor(ContextCompat.getColor(context, R.color.colorBlackText))
        textSize = 16f
    }

    fun title(title: String?) {
        text = title
    }

    /**
     * A RadioGroup reports this id in its checked-change callback and in getCheckedRadioButtonId,
     * so each button in a group needs its own id.
     */
    fun id(id: Int) {
        setId(id)
    }
}
