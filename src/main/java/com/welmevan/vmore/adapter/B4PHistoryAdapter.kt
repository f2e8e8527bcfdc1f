/*
 * Lists B4P history items with a single view type, and every row gets the adapter's shared
 * disclaimer text along with its item at bind time.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.B4PHistoryResponse
import com.welmevan.vmore.viewholder.B4PTransactionItemViewHolder

class B4PHistoryAdapter(mContext: Context?) :
    BaseAdapter<B4PHistoryResponse.Data.B4PHistoryItem>(mContext) {

    /**
     * Read on every bind, so rows already on screen keep the old text until they are bound again.
     */
    var disclaimer: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return B4PTransactionItemViewHolder(
            mContext,
            LayoutInflater.from(mContext)
                .inflate(R.layout.viewholder_b4p_transaction_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? B4PTransactionItemViewHolder)?.bind(getItem(position), disclaimer)
    }
}
