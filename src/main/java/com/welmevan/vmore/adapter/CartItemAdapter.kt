/*
 * Lists the products of one cart category, with the adapter-wide type choosing a single layout for
 * every row. RETAIL uses the retail holder and B4P_VOUCHER uses the voucher holder, while any
 * other or null type falls back to BaseAdapter's placeholder. The edit flag, rate and wish-list
 * flag are passed at each bind, so changing them shows only after rows are bound again.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.viewholder.BaseCartViewHolder
import com.welmevan.vmore.viewholder.CartRetailItemViewHolder
import com.welmevan.vmore.viewholder.CartVoucherItemViewHolder

class CartItemAdapter(
    mContext: Context?,
    val cartListener: BaseCartViewHolder.CartListener?,
    val isWishList: Boolean,
    val wishListener: BaseCartViewHolder.WishListener?
) :
    BaseAdapter<CartListingResponse.Data.Category.Product>(mContext) {

    /**
     * Applies to the whole adapter, not per item; left null, every row becomes an empty
     * placeholder.
     */
    var type: ProductType? = null
    /**
     * Read at bind time, so toggling it needs a refresh before visible rows change.
     */
    var isEdit = false
    var rate: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Retail rows are inflated from the redemption item layout.
            1 -> CartRetailItemViewHolder(
                mContext,
                LayoutInflater.from(mContext)
                    .inflate(R.layout.viewholder_cart_item_redemption, parent, false),
                cartListener,
                wishListener
            )
            2 -> CartVoucherItemViewHolder(
                mContext,
                LayoutInflater.from(mContext)
                    .inflate(R.layout.viewholder_cart_item_voucher, parent, false),
                cartListener,
                wishListener
            )
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holders receive the same four arguments; only the holder class and layout differ.
        when (holder) {
            is CartRetailItemViewHolder -> holder.bind(
                getItem(position),
                isEdit,
                rate,
                isWishList
            )
            is CartVoucherItemViewHolder -> holder.bind(
                getItem(position),
                isEdit,
                rate,
                isWishList
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The position is ignored here, so with type RETAIL and three products all three rows get
        // view type 1.
        return when (type) {
            ProductType.RETAIL -> 1
            ProductType.B4P_VOUCHER -> 2
            else -> super.getItemViewType(position)
        }
    }
}
