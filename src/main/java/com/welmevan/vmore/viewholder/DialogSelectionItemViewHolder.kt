/*
 * Binds one row of a generic selection dialog. The title is chosen by the runtime type of the
 * item: language, country or calling code. A tap reports the item to the adapter listener and then
 * dismisses the dialog. The divider line is hidden only on the last row.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.DialogSelectionAdapter
import com.welmevan.vmore.dialog.SelectionDialog
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class DialogSelectionItemViewHolder<T>(var selectionDialog: SelectionDialog<T>, itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(selectionItem: T, isLastItem: Boolean, dialogSelectionAdapterListener: DialogSelectionAdapter.DialogSelectionAdapterListener<T>) {
        // The title text is picked by the item's runtime type. Language and country names go
        // through LabelManager, and a calling code also gets its prefix appended. Any other type
        // leaves the title unchanged.
        when (selectionItem) {
            is LanguageResponse.Data.Language -> {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel(selectionItem.longDesc)
            }
            is CountryResponse.Data.Country -> {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel(selectionItem.name)
            }
            is CountryCodeResponse.CountryCode -> {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = "${LabelManager.getLabel(selectionItem.name)} ${selectionItem.prefixCallingCode}"

            }
            else -> null
        }

        // The listener runs first, then the dialog is closed, so every tap ends the selection.
        itemView.setOnClickListener {
            dialogSelectionAdapterListener.onItemSelected(selectionItem)
            selectionDialog.dismiss()
        }

        // Both states are set explicitly, so a recycled holder that was last bound as the final
        // row still gets its divider back.
        if (isLastItem) {
            itemView.findViewById<View>(R.id.mDividerView).visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.mDividerView).visibility = View.VISIBLE
        }
    }
}
