/*
 * Lists cart or wish-list categories, each drawn by a CartCategoryViewHolder. Each holder receives
 * the listeners, the wish-list flag and this adapter itself. selectedCategory scans the current
 * list for the first category that holds a checked product.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.viewholder.BaseCartViewHolder
import com.welmevan.vmore.viewholder.CartCategoryViewHolder

class CartCategoryAdapter(
    mContext: Context,
    val cartListener: BaseCartViewHolder.CartListener?,
    val isWishList: Boolean = false,
    val wishListener: BaseCartViewHolder.WishListener?
) : BaseAdapter<CartListingResponse.Data.Category>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CartCategoryViewHolder(
            mContext,
            LayoutInflater.from(mContext)
                .inflate(R.layout.viewholder_cart_category, parent, false),
            cartListener,
            this,
            isWishList,
            wishListener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CartCategoryViewHolder)?.bind(getItem(position))
    }

    // First category that contains at least one checked product
    val selectedCategory: CartListingResponse.Data.Category? get() {
        // Checked is a string flag compared with "1": a category whose products are "0" and "1"
        // qualifies, while one with a null product list never does.
        return list.firstOrNull {
            it.productList?.any { product -> product.checked == "1" } == true
        }
    }
}
