/*
 * Shows the single "add new address" row of the address list. It sets the row's text from the
 * label lookup and passes taps on that text to the adapter's listener.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.AddressAdapter
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class AddressAddViewHolder(
    var addressListener: AddressAdapter.AddressListener?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind() {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAddTV).text = LabelManager.getLabel("add_new_address")
        // The listener is nullable, so if none is set, the tap does nothing.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAddTV).setOnClickListener {
            addressListener?.addAddress()
        }
    }
}
