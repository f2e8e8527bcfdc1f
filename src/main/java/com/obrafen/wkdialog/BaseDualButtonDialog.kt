/*
 * Adds two optional buttons to the info dialog. Both start hidden and appear only once left or
 * right gives them text. A tap dismisses the dialog first and then calls onLeft or onRight on the
 * listener; if no listener was set, it only dismisses.
 */
package com.obrafen.wkdialog

import android.content.Context
import android.view.View
import android.widget.TextView

abstract class BaseDualButtonDialog(context: Context?, dialogLayout: Int) : BaseInfoDialog(context, dialogLayout) {

    private var baseDualButtonListener: BaseDualButtonListener? = null
    abstract fun provideLeftTV(): TextView?
    abstract fun provideRightTV(): TextView?

    init {
        initializeView()
    }

    private fun initializeView() {
        provideLeftTV()?.visibility = View.GONE
        provideRightTV()?.visibility = View.GONE
        provideLeftTV()?.setOnClickListener {
            dismiss()
            baseDualButtonListener?.onLeft()
        }
        provideRightTV()?.setOnClickListener {
            dismiss()
            baseDualButtonListener?.onRight()
        }
    }

    /**
     * Returns this as BaseDualButtonDialog, while title, message and icon return BaseInfoDialog,
     * so chains call left, right and listener before those setters.
     */
    fun left(left: String?): BaseDualButtonDialog {
        provideLeftTV()?.text = left
        provideLeftTV()?.visibility = View.VISIBLE
        return this
    }

    fun right(right: String?): BaseDualButtonDialog {
        provideRightTV()?.text = right
        provideRightTV()?.visibility = View.VISIBLE
        return this
    }

    fun listener(baseDualButtonListener: BaseDualButtonListener): BaseDualButtonDialog {
        this.baseDualButtonListener = baseDualButtonListener
        return this
    }

}
