/*
 * Binds one product-detail image to a list row by passing the context, the image's path and the
 * row's image view to ImageManager; a null image passes a null path.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.utils.ImageManager

class PackageImageViewHolder(val context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(images: ProductDetailResponse.Data.Images?) {
        ImageManager.loadImageWithUrl(context, images?.imgPath, itemView.findViewById<ImageView>(R.id.mImageIV), true)
    }
}
