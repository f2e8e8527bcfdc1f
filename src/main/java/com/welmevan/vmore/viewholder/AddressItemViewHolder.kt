/*
 * Binds one saved-address row and routes taps to the adapter's listener as an add, select or edit.
 * An address whose id is null or empty is treated as the entry for adding a new address: its name
 * and contact fields are hidden and every tap on it calls addAddress. The mode field decides what
 * a tap on the whole row does. The edit text acts the same in every mode.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.AddressAdapter
import com.welmevan.vmore.enum_.AddressActionType
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class AddressItemViewHolder(
    var mode: AddressActionType?,
    var addressListener: AddressAdapter.AddressListener?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun bind(address: ProfileResponse.Data.Address?) {
        // An address without an id is the placeholder entry for adding a new one
        if (address?.addressId.isNullOrEmpty()) {
            // The add entry has no name or contact to show, so both fields are hidden.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mNameTV).visibility = View.GONE
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mContactTV).visibility = View.GONE
        } else {
            // Both fields are set back to visible because a recycled holder may have hidden them
            // while bound to an add entry.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mNameTV).visibility = View.VISIBLE
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mContactTV).visibility = View.VISIBLE

            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mNameTV).text = address?.displayName
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mContactTV).text = address?.mobileNo
        }

        // Swiping is turned off on every bind, so the swipe layout's hidden actions can't be
        // revealed.
        itemView.findViewById<SwipeLayout>(R.id.mSwipeLayout).isSwipeEnabled = false
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAddressTV).text = address?.address
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mEditTV).text = LabelManager.getLabel("edit")

        // If mode is null, or is neither SELECT nor EDIT, a row tap does nothing. For example, in
        // mode SELECT, an address with id "12" calls selectAddress, and one with an empty id calls
        // addAddress.
        itemView.setOnClickListener {
            if (mode == AddressActionType.SELECT) {
                if (address?.addressId.isNullOrEmpty()) {
                    addressListener?.addAddress()
                } else {
                    addressListener?.selectAddress(address)
                }
            }
            if (mode == AddressActionType.EDIT) {
                if (address?.addressId.isNullOrEmpty()) {
                    addressListener?.addAddress()
                } else {
                    addressListener?.editAddress(address)
                }
            }
        }
        // This listener ignores mode, so the edit label still edits or adds even while the list is
        // in SELECT mode.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mEditTV).setOnClickListener {
            if (address?.addressId.isNullOrEmpty()) {
                addressListener?.addAddress()
            } else {
                addressListener?.editAddress(address)
            }
        }
    }
}
