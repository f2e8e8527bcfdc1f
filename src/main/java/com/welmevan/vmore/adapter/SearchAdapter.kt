/*
 * Shows paged search results as section headers and product result rows. getItemViewType gives
 * SearchSection entries 1 and gives 2 to SearchItem entries that are SearchResult instances.
 * onCreateViewHolder builds the section or result holder for those codes, and onBindViewHolder
 * binds them. Everything else is created and bound by PagingAdapter.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductSearchResponse
import com.welmevan.vmore.viewholder.SearchItemViewHolder
import com.welmevan.vmore.viewholder.SearchSectionViewHolder
import com.welmevan.vmore.viewholder.holder.SearchHolder
import com.welmevan.vmore.viewholder.holder.SearchItem
import com.welmevan.vmore.viewholder.holder.SearchLoading
import com.welmevan.vmore.viewholder.holder.SearchSection

class SearchAdapter(mContext: Context, pagingListener: PagingListener) : PagingAdapter<SearchHolder>(mContext, pagingListener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType){
            1-> SearchSectionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.viewholder_search_section, parent, false))
            2-> SearchItemViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.viewholder_search_item, parent, false))
            else-> super.onCreateViewHolder(parent, viewType)
        }


    /**
     * Holders of any other class, such as those built by the base for unmatched types, are bound
     * by PagingAdapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchSectionViewHolder){
            holder.bind(getItem(position) as SearchSection)
        }
        else if (holder is SearchItemViewHolder){
            holder.bind(getItem(position) as ProductSearchResponse.Data.SearchResult)
        }
        else super.onBindViewHolder(holder, position)
    }


    override fun getItemViewType(position: Int): Int =
        when{
            getItem(position) is SearchSection->1
            // A SearchItem that is not a SearchResult gets the base type rather than 2, so
            // PagingAdapter handles it instead of SearchItemViewHolder.
            getItem(position) is SearchItem->
                when{
                    getItem(position) is ProductSearchResponse.Data.SearchResult->2
                    else-> super.getItemViewType(position)
                }
            else-> super.getItemViewType(position)
        }

    /**
     * Returns the same searchLoading object on every call.
     */
    override fun getLoadingData(): SearchHolder {
        return searchLoading
    }

    /**
     * Created once per adapter and reused for each loading entry the base class shows.
     */
    val searchLoading = SearchLoading()
}
