/*
 * Binds a country-calling-code row in a selection dialog, showing the localized country name with
 * its calling prefix and a flag image. A tap reports the item to the adapter's listener and then
 * closes the dialog. The divider is hidden on the last row.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.DialogSelectionAdapter
import com.welmevan.vmore.dialog.SelectionDialog
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class DialogCountryCodeSelectionItemViewHolder<T> (var context: Context?, var selectionDialog: SelectionDialog<T>, itemView: View): RecyclerView.ViewHolder(itemView) {

    fun bind(selectionItem: T, isLastItem: Boolean, dialogSelectionAdapterListener: DialogSelectionAdapter.DialogSelectionAdapterListener<T>) {

        // Only CountryCode items fill the title and icon. Any other type leaves the row's views as
        // the last bind left them.
        when (selectionItem) {
            is CountryCodeResponse.CountryCode -> {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = "${LabelManager.getLabel(selectionItem.name)} ${selectionItem.prefixCallingCode}"
                ImageManager.loadImageWithUrl(context, selectionItem.mobilePath, itemView.findViewById<ImageView>(R.id.mIconIV), true)
            }
            else -> null
        }

        // The listener is called before dismiss, so it receives the selection while the dialog is
        // still showing.
        itemView.setOnClickListener {
            dialogSelectionAdapterListener.onItemSelected(selectionItem)
            selectionDialog.dismiss()
        }

        // Visibility is set in both branches, because a recycled holder may carry a hidden divider
        // from an earlier last row.
        if (isLastItem) {
            itemView.findViewById<View>(R.id.mDividerView).visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.mDividerView).visibility = View.VISIBLE
        }
    }

}
