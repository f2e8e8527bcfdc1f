/*
 * Base for dialogs with an optional title, message and icon whose views subclasses supply. Each of
 * these views is hidden during construction and becomes visible only when its setter runs. Each
 * setter returns this for chaining.
 */
package com.obrafen.wkdialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

abstract class BaseInfoDialog(context: Context?, dialogLayout: Int) : BaseDialog(context, dialogLayout) {

    abstract fun provideTitleTV(): TextView?
    abstract fun provideMessageTV(): TextView?
    abstract fun provideIconIV(): ImageView?

    init {
        // Runs inside the superclass constructor chain, so the provide methods are called before
        // subclass properties are initialized and must find their views without them.
        initializeView()
        maximizeDialogWidth()
    }

    fun title(title: String?): BaseInfoDialog {
        provideTitleTV()?.text = title
        provideTitleTV()?.visibility = View.VISIBLE
        return this
    }

    fun message(message: String?): BaseInfoDialog {
        provideMessageTV()?.text = message
        provideMessageTV()?.visibility = View.VISIBLE
        return this
    }

    fun icon(iconResource: Int): BaseInfoDialog {
        provideIconIV()?.setImageResource(iconResource)
        provideIconIV()?.visibility = View.VISIBLE
        return this
    }

    fun titleColor(color: Int): BaseInfoDialog {
        provideTitleTV()?.setTextColor(context.resources.getColor(color))
        return this
    }

    private fun initializeView() {
        provideTitleTV()?.visibility = View.GONE
        provideMessageTV()?.visibility = View.GONE
        provideIconIV()?.visibility = View.GONE
    }

}
