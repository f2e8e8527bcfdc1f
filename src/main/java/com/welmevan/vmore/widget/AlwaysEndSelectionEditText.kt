/*
 * Keeps the caret at the end of the text: a selection anywhere else is replaced, so only an
 * end-of-text caret ever reaches the base class.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Edit text in the regular font whose cursor always sits at the end of the text: any other
 * selection, by a tap or from code, is moved back to the end.
 */
class AlwaysEndSelectionEditText : SFProDisplayRegularEditText {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The text is not there yet while the base class is being built.
        val length = text?.length ?: return super.onSelectionChanged(selStart, selEnd)
        if (selStart != length || selEnd != length) {
            // This re-enters the method with both ends at length, and that call passes on to
            // super; a tap at 2 in "abcde" becomes a caret at 5.
            setSelection(length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
