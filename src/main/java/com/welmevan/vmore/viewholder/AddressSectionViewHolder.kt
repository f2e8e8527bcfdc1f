/*
 * Sets the heading for a group of addresses in the address list. It picks the label key for the
 * title from the section's address type.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.AddressType
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.AddressSection
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class AddressSectionViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(addressSection: AddressSection?) {
        // The when has no else branch. A null section, a null type, or any type not listed leaves
        // the title as it was, so a recycled holder keeps its previous heading.
        when(addressSection?.type) {
            AddressType.BILLING -> {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel("default_billing")
            }
            AddressType.SHIPPING -> {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel("default_shipping")
            }
            AddressType.ADDITIONAL -> {
                itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel("additional_address")
            }
        }
    }
}
