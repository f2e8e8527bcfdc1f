/*
 * Shows referral entries in a paged list that ends with a loading row. Items of type
 * ReferralListResponse.Data.List get view type 2 and an item holder. Every other item, including
 * the loading marker, goes to PagingAdapter, which also fires the end-of-list callback during
 * binding.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ReferralListResponse
import com.welmevan.vmore.viewholder.MyReferralsItemViewHolder
import com.welmevan.vmore.viewholder.holder.MyReferralsHolder
import com.welmevan.vmore.viewholder.holder.MyReferralsLoading

class MyReferralsAdapter(val context: Context, pagingListener: PagingAdapter.PagingListener) :
    PagingAdapter<MyReferralsHolder>(context, pagingListener) {

    /**
     * A single marker instance means every getLoadingData call returns the same object, which
     * PagingAdapter matches by hash code and removes and re-adds around each page.
     */
    private val referralsLoading = MyReferralsLoading()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> MyReferralsItemViewHolder(
                LayoutInflater.from(context)
                    .inflate(
                        R.layout.viewholder_my_referrals_item,
                        parent,
                        false
                    )
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MyReferralsItemViewHolder -> holder.bind(
                getItem(position) as? ReferralListResponse.Data.List,
                context
            )
        }
        // The item is bound first, then super runs, so pagingListener is told about the last
        // position after its row is filled.
        super.onBindViewHolder(holder, position)
    }

    override fun getLoadingData(): MyReferralsHolder = referralsLoading

    /**
     * Type 2 must match the branch in onCreateViewHolder; other items fall through so the loading
     * marker still gets type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ReferralListResponse.Data.List -> 2
            else -> super.getItemViewType(position)
        }
    }
}
