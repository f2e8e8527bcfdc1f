/*
 * Shows a paged list of wallet statements for the reward passport. getItemViewType marks Statement
 * rows as 1, and those rows get a RewardPassportTransactionItemViewHolder. Every other row is
 * created and bound by PagingAdapter, which gets its loading entry from getLoadingData.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.WalletHistoryResponse.Data.Statement
import com.welmevan.vmore.viewholder.RewardPassportTransactionItemViewHolder
import com.welmevan.vmore.viewholder.holder.RewardPassportTransactionHolder
import com.welmevan.vmore.viewholder.holder.RewardPassportTransactionLoading

class RewardPassportTransactionAdapter(mContext: Context, pagingListener: PagingListener) : PagingAdapter<RewardPassportTransactionHolder>(mContext, pagingListener) {

    /**
     * A single loading entry is kept for the adapter's lifetime and handed back each time the base
     * class asks for one.
     */
    private val loading = RewardPassportTransactionLoading()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1-> RewardPassportTransactionItemViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.viewholder_reward_passport_transaction_item, parent, false))
            else->super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Unlike RedemptionVmoreProductAdapter, the base bind runs only for holders this class did not
     * create, not before every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RewardPassportTransactionItemViewHolder){
            holder.bind(getItem(position) as Statement)
        }
        else{
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Only Statement maps to 1, the one code onCreateViewHolder handles itself.
     */
    override fun getItemViewType(position: Int): Int =
        when(getItem(position)){
            is Statement->1
            else->super.getItemViewType(position)
        }

    override fun getLoadingData(): RewardPassportTransactionHolder {
        return loading
    }
}
