/*
 * Shows one outlet of a deal with its address and a distance formatted by
 * LocationsManager.meterConverter, and passes taps to NearbyOutletAdapterListener.onItemClick with
 * that outlet.
 */
package com.welmevan.vmore.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.NearbyOutletAdapter
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.utils.LocationsManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class NearbyOutletViewHolder(
    itemView: View,
    val nearbyOutletAdapterListener: NearbyOutletAdapter.NearbyOutletAdapterListener?
) : RecyclerView.ViewHolder(itemView) {
    fun bind(outlet: DealListingResponse.Data.Deal.Locations?) {
        // A null outlet returns at once, leaving the row's previous text and click listener in
        // place.
        if (outlet == null) {
            return
        }

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAddressTV).text = outlet.address
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mLocationTV).text = "Distance: " + LocationsManager.meterConverter(
            outlet.getLocationDifferent()
        )

        itemView.setOnClickListener {
            nearbyOutletAdapterListener?.onItemClick(outlet)
        }
    }
}
