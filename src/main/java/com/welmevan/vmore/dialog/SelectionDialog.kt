/*
 * Provides a generic list picker that shows items of type T in a RecyclerView through
 * DialogSelectionAdapter. The init block creates the adapter, passing it this dialog and the
 * caller's listener. It also sizes the window and sets the white rounded background. The list only
 * appears after setList is called, because that call attaches the layout manager and the adapter.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.DialogSelectionAdapter
import com.welmevan.vmore.utils.DrawableUtils
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.toPx
import com.obrafen.wkdialog.BaseDialog
import kotlinx.android.synthetic.main.dialog_selection.*

class SelectionDialog<T>(mContext: Context?, dialogSelectionAdapterListener: DialogSelectionAdapter.DialogSelectionAdapterListener<T>, cancelEnabled: Boolean) :
    BaseDialog(mContext, R.layout.dialog_selection) {

    // Created once in init and reused by every setList call.
    var dialogSelectionAdapter: DialogSelectionAdapter<T>

    init {
        dialogSelectionAdapter = DialogSelectionAdapter(mContext, this, dialogSelectionAdapterListener)
        window?.run {
            // The width is the screen width in pixels minus 100F converted by toPx, and the height
            // wraps the content. For example, if toPx gives 300 on a 1080 px screen, the width is
            // 780.
            setLayout((ScreenManager.deviceWidthInPx - 100F.toPx(this@SelectionDialog.context)), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        root.setBackgroundDrawable(DrawableUtils.getDrawableWithColor(context, R.drawable.background_rect_solid_radius, R.color.colorWhite))
        // The dialog is only made cancelable when the caller asks for it.
        if (cancelEnabled) {
            cancelEnabled()
        }
    }

    fun title(title: String?): SelectionDialog<T> {
        mTitleTV.text = title
        return this
    }

    // Each call sets a new layout manager, reattaches the same adapter and passes the list, which
    // may be null, to addAll.
    fun setList(list: List<T>?): SelectionDialog<T> {
        mRV.layoutManager = LinearLayoutManager(context)
        mRV.adapter = dialogSelectionAdapter
        dialogSelectionAdapter.addAll(list)
        return this
    }

}
