/*
 * Shows an address list built from mixed AddressHolder entries: section headers, saved addresses
 * and an add-address row. getItemViewType maps each entry's runtime class to view type 1, 2 or 3,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item back
 * according to the holder's class. The mode and addressListener values are handed to holders when
 * they are created, so reassigning them later reaches only holders created after that.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.AddressActionType
import com.welmevan.vmore.enum_.AddressType
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.viewholder.AddressAddViewHolder
import com.welmevan.vmore.viewholder.AddressItemViewHolder
import com.welmevan.vmore.viewholder.AddressSectionViewHolder
import com.welmevan.vmore.viewholder.holder.AddressAdd
import com.welmevan.vmore.viewholder.holder.AddressHolder
import com.welmevan.vmore.viewholder.holder.AddressSection

class AddressAdapter(
    var mode: AddressActionType,
    mContext: Context,
    var addressListener: AddressListener
) :
    BaseAdapter<AddressHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> AddressSectionViewHolder(
                LayoutInflater.from(mContext)
                    .inflate(R.layout.viewholder_address_section, parent, false)
            )
            2 -> AddressItemViewHolder(
                mode,
                addressListener,
                LayoutInflater.from(mContext)
                    .inflate(R.layout.viewholder_address_item, parent, false)
            )
            3 -> AddressAddViewHolder(
                addressListener,
                LayoutInflater.from(mContext)
                    .inflate(R.layout.viewholder_address_add, parent, false)
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each cast holds because getItemViewType chose this holder from the class of the same
        // item; a placeholder holder matches no branch and is left unbound.
        when (holder) {
            is AddressSectionViewHolder -> holder.bind(getItem(position) as AddressSection)
            is AddressItemViewHolder -> holder.bind(getItem(position) as ProfileResponse.Data.Address)
            is AddressAddViewHolder -> holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any other AddressHolder falls through to the base view type, which onCreateViewHolder
        // gives an empty placeholder view.
        return when (getItem(position)) {
            is AddressSection -> 1
            is ProfileResponse.Data.Address -> 2
            is AddressAdd -> 3
            else -> return super.getItemViewType(position)
        }
    }

    /**
     * Callbacks that the item and add holders receive; editAddress is overloaded on AddressType
     * and on a saved address, so a bare null argument needs a typed cast to choose one.
     */
    interface AddressListener {
        fun addAddress()
        fun editAddress(type: AddressType?)
        fun editAddress(address: ProfileResponse.Data.Address?)
        fun selectAddress(address: ProfileResponse.Data.Address?)
    }
}
