/*
 * Shows the images of a product in a list with one view type. Each holder gets the context and the
 * package image layout, and binding passes it the item at its position.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.viewholder.PackageImageViewHolder

class PackageImageAdapter(mContext: Context?) :
    BaseAdapter<ProductDetailResponse.Data.Images>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PackageImageViewHolder(
            mContext,
            LayoutInflater.from(mContext).inflate(R.layout.viewholder_package_image, parent, false)
        )
    }

    /**
     * A holder of any other type is skipped by the safe cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PackageImageViewHolder)?.bind(getItem(position))
    }
}
