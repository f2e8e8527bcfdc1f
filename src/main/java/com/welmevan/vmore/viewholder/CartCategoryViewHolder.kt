/*
 * Shows one cart or wish-list category as a title, a select-all checkbox, an edit toggle and a
 * nested list of its products. Each holder owns one CartItemAdapter, and bind passes the
 * category's rate, type, edit flag and products into it. The edit toggle flips the model flag and
 * refreshes the outer adapter, while checkbox taps go to cartListener.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.CartCategoryAdapter
import com.welmevan.vmore.adapter.CartItemAdapter
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.CustomCheckBox
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class CartCategoryViewHolder(
    val context: Context?,
    itemView: View,
    val cartListener: BaseCartViewHolder.CartListener?,
    val cartCategoryAdapter: CartCategoryAdapter?,
    val isWishList: Boolean,
    val wishListener: BaseCartViewHolder.WishListener?
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Created once per holder and reused across binds, so bind must set every adapter field again
     * for each category.
     */
    val adapter = CartItemAdapter(context, cartListener, isWishList, wishListener)

    init {
        // Vertical scrolling is turned off so the inner product list does not scroll on its own
        // inside the outer list.
        itemView.findViewById<RecyclerView>(R.id.mCartRV).layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        itemView.findViewById<RecyclerView>(R.id.mCartRV).adapter = adapter
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mEditTV).text = LabelManager.getLabel("edit")
        itemView.findViewById<CustomCheckBox>(R.id.mCheckBox).visibility = if (isWishList) View.GONE else View.VISIBLE
    }

    fun bind(category: CartListingResponse.Data.Category?) {
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = LabelManager.getLabel(category?.type?.title)
        adapter.rate = category?.currencyRate
        adapter.type = category?.type
        adapter.isEdit = category?.isEdit ?: false
        adapter.setList(category?.productList)
        // Only the exact string "1" counts as checked, so null, "0" or any other value shows an
        // empty box.
        itemView.findViewById<CustomCheckBox>(R.id.mCheckBox).checked = category?.checked == "1"
        // Flips isEdit on the model and redraws all categories, so the next bind gives the new
        // flag to the inner adapter. A null category makes this a no-op.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mEditTV).setOnClickListener {
            val isEdit = category?.isEdit ?: false
            category?.isEdit = !isEdit
            cartCategoryAdapter?.notifyDataSetChanged()
        }
        itemView.findViewById<CustomCheckBox>(R.id.mCheckBox).setOnClickListener {
            // Passes the opposite of the box's current state, which is the state the user is
            // asking for.
            cartListener?.onCategoryChecked(category, !itemView.findViewById<CustomCheckBox>(R.id.mCheckBox).checked)
        }
    }
}
