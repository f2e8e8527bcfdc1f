/*
 * Shows one voucher in the home voucher strip: bind loads the product image from imgPath into
 * mVoucherIV and makes a tap on the card open ProductDetailNewVoucherActivity for that product.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.screen.product.ProductDetailNewVoucherActivity
import com.welmevan.vmore.utils.ImageManager

class HomeVoucherItemViewHolder(val context: Context?, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(voucherItem: ProductListingResponse.Data.Product?) {
        ImageManager.loadImageWithUrl(
            context, voucherItem?.imgPath,
            itemView.findViewById<ImageView>(R.id.mVoucherIV),
            true
        )

        // The listener captures this bind's voucherItem, so a rebind replaces it; a null item
        // still opens the screen, with a null code.
        itemView.setOnClickListener {
            ProductDetailNewVoucherActivity.start(context, voucherItem?.code, voucherItem)
        }

    }
}
