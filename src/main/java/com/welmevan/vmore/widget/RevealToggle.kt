/*
 * Shows either a text value or an obscuring image in the same spot, switching between them on
 * request. The layout is inflated once per construction. toggleVisibleOfField looks both children
 * up by id on every call, so the layout must hold an ImageView and an SFProDisplayBoldTextView
 * with those ids.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.welmevan.vmore.R

class RevealToggle: RelativeLayout {

    constructor(context: Context?): super(context) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initializeViews()
    }

    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.reveal_toggle, this, true)
    }

    /**
     * Only show == true reveals the text, writing a dash when text is null. False and null both
     * hide it and leave its last text in place. The hidden text is made INVISIBLE, so it keeps its
     * space, while the hidden image is made GONE.
     */
    fun toggleVisibleOfField(show: Boolean?, text: String?) {
        if (show == true) {
            findViewById<ImageView>(R.id.mObsecureIV).visibility = View.GONE
            findViewById<SFProDisplayBoldTextView>(R.id.mTextTV).visibility = View.VISIBLE
            findViewById<SFProDisplayBoldTextView>(R.id.mTextTV).text = if (text == null) "-" else text
        } else {
            findViewById<SFProDisplayBoldTextView>(R.id.mTextTV).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.mObsecureIV).visibility = View.VISIBLE
        }
    }
}
