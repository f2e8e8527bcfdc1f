/*
 * Lists the outlet locations of a deal with a single view type, handing the listener to every
 * holder so taps on a location reach the adapter's creator.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.viewholder.NearbyOutletViewHolder

class NearbyOutletAdapter(mContext: Context?, val nearbyOutletAdapterListener: NearbyOutletAdapterListener?) :
    BaseAdapter<DealListingResponse.Data.Deal.Locations>(mContext) {
    /**
     * The listener may be null; holders then receive null as well.
     */
    interface NearbyOutletAdapterListener {
        fun onItemClick(item: DealListingResponse.Data.Deal.Locations?)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return NearbyOutletViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.viewholder_nearby_outlet, parent, false),
            nearbyOutletAdapterListener
        )
    }

    /**
     * The safe cast leaves a holder of any other type unbound instead of throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? NearbyOutletViewHolder)?.bind(getItem(position))
    }

}
