/*
 * Shows products as voucher items: onCreateViewHolder ignores viewType and builds a
 * HomeVoucherItemViewHolder from the voucher item layout, and binding passes each position's
 * product to it.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.viewholder.HomeVoucherItemViewHolder

class HomeVoucherAdapter(
    val context: Context?,
) :
    BaseAdapter<ProductListingResponse.Data.Product>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return HomeVoucherItemViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.viewholder_home_voucher_item, parent, false)
        )
    }

    /**
     * The safe cast skips a holder of any other class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? HomeVoucherItemViewHolder)?.bind(getItem(position))
    }

}
