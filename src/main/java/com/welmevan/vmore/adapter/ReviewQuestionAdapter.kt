/*
 * Lists product reviews and product questions together in one RecyclerView. getItemViewType tags
 * ReviewItem entries as 1 and question Data entries as 2. onCreateViewHolder builds the review or
 * question holder for that tag, and onBindViewHolder casts the item back to the same class to bind
 * it. Entries of any other class get BaseAdapter's type and holder.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.QuestionListResponse.Data
import com.welmevan.vmore.model.response.ReviewListResponse.Data.ReviewItem
import com.welmevan.vmore.viewholder.ProductQuestionViewHolder
import com.welmevan.vmore.viewholder.ProductReviewViewHolder
import com.welmevan.vmore.viewholder.holder.ReviewQuestionHolder

class ReviewQuestionAdapter(mContext: Context): BaseAdapter<ReviewQuestionHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            1->ProductReviewViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_review, parent, false))
            2-> ProductQuestionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_product_question, parent, false))
            // Any other view type gets an empty placeholder view, which onBindViewHolder leaves
            // untouched.
            else-> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Each cast matches the item's class because the holder was chosen from that same item in
     * getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductReviewViewHolder)
            holder.bind(getItem(position) as ReviewItem)
        else if (holder is ProductQuestionViewHolder)
            holder.bind(getItem(position) as Data)
    }

    override fun getItemViewType(position: Int): Int =
        when(getItem(position)){
            is ReviewItem->1
            is Data->2
            else-> super.getItemViewType(position)
        }
}
