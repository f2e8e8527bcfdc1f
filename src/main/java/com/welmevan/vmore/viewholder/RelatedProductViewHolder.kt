/*
 * Shows one similar product's image and opens the product on tap, but only when the item is also a
 * ProductDetailResponse NewestProduct.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.model.response.ProductPageResponse
import com.welmevan.vmore.utils.ImageManager

class RelatedProductViewHolder(var context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {

  fun bind(similarProduct: ProductPageResponse.Data.SimilarProduct?) {
    ImageManager.loadImageWithUrl(context, similarProduct?.imgPath, itemView.findViewById<ImageView>(R.id.mProductIV), true)
    // The safe cast yields null for any other item or a null one, so the tap then does nothing.
    itemView.setOnClickListener {
      (similarProduct as? ProductDetailResponse.Data.NewestProduct)?.open(context)
    }
  }
}
