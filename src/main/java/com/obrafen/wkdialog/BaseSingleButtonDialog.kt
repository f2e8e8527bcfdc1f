/*
 * Adds one action button to the info dialog. It starts hidden and shows once action sets its text.
 * A tap dismisses the dialog and then calls onAction on the listener if one was set. Unlike the
 * other provide methods, provideActionTV must not return null.
 */
package com.obrafen.wkdialog

import android.content.Context
import android.view.View
import android.widget.TextView

abstract class BaseSingleButtonDialog(context: Context?, dialogLayout: Int) : BaseInfoDialog(context, dialogLayout) {

    private var baseSingleButtonListener: BaseSingleButtonListener? = null
    abstract fun provideActionTV(): TextView

    init {
        initializeView()
    }

    private fun initializeView() {
        provideActionTV().visibility = View.GONE
        provideActionTV().setOnClickListener {
            dismiss()
            baseSingleButtonListener?.onAction()
        }
    }

    fun action(action: String?): BaseSingleButtonDialog {
        provideActionTV().text = action
        provideActionTV().visibility = View.VISIBLE
        return this
    }

    fun listener(baseSingleButtonListener: BaseSingleButtonListener): BaseSingleButtonDialog {
        this.baseSingleButtonListener = baseSingleButtonListener
        return this
    }

}
