/*
 * Binds one product row that serves both the shopping cart and the wishlist. init looks up the
 * views once, makes the inner row 64dp wider than the screen and switches the quantity view to its
 * alternative layout. bind runs for every item shown. It sets text and visibility from the
 * product's availability flags, routes clicks to CartListener or WishListener depending on
 * isWishList, and scrolls the row by those extra 64dp in edit mode to reveal the remove area. Row
 * taps go to launchProductDetailPage, which subclasses override.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.widget.CustomCheckBox
import com.welmevan.vmore.widget.QuantityView
import com.nobledigital.vmore.R

abstract class BaseCartViewHolder(
        var mContext: Context?, itemView: View,
        var cartListener: CartListener?,
        var wishListener: WishListener?,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is nullable and every use goes through ?., so a layout that lacks one of these ids
     * simply skips it.
     */
    var mTitleTV: TextView? = null
    var mQuantityMaxTV: TextView? = null
    var mPriceTV: TextView? = null
    var mRemoveRL: RelativeLayout? = null
    var mQV: QuantityView? = null
    var mProductIV: ImageView? = null
    var mItemRL: RelativeLayout? = null
    var mOutStockLabel: TextView? = null
    var mItemLL: LinearLayout? = null
    var mProductCB: CustomCheckBox? = null
    var mAddCartIV: ImageView? = null


    init {
        mTitleTV = itemView.findViewById(R.id.mTitleTV)
        mPriceTV = itemView.findViewById(R.id.mPriceTV)
        // These ids come from com.welmevan.vmore.R while the others use the imported R, so both
        // resource sets must define them.
        mRemoveRL = itemView.findViewById(com.welmevan.vmore.R.id.mRemoveRL)
        mQV = itemView.findViewById(com.welmevan.vmore.R.id.mQV)
        mProductIV = itemView.findViewById(R.id.mProductIV)
        mItemRL = itemView.findViewById(com.welmevan.vmore.R.id.mItemRL)
        mQuantityMaxTV = itemView.findViewById(com.welmevan.vmore.R.id.mQuantityMaxTV)
        mOutStockLabel = itemView.findViewById(com.welmevan.vmore.R.id.mOutStockLabel)
        mItemLL = itemView.findViewById(R.id.mItemLL)
        mProductCB = itemView.findViewById(R.id.mCheckBox)
        mAddCartIV = itemView.findViewById(com.welmevan.vmore.R.id.mAddCartIV)

        // widen the row so the remove button can be scrolled into view
        mItemLL?.let {
            val params = it.layoutParams as LinearLayout.LayoutParams
            // The extra 64dp must match the scroll offset set at the end of bind, or the remove
            // area ends up partly hidden or leaves a gap.
            params.width = ScreenManager.getDeviceWidthInPx() + 64f.toPx(mContext)
            mItemLL?.layoutParams = params
        }

        mQV?.useAlternativeLayout()
    }

    /**
     * Holders are recycled, so bind sets the text, visibility and listeners of each view on every
     * path to clear state left by the previous item.
     */
    open fun bind(cartItem: CartListingResponse.Data.Category.Product?, isEdit: Boolean, rate: String?, isWishList : Boolean) {
        mTitleTV?.text = cartItem?.productOriginalName

        // Resetting the label text here undoes a not_available text left by a recycled invalid
        // row.
        mOutStockLabel?.text = LabelManager.getLabel("out_of_stock")

        // These are defaults for list mode. The availability branches below may hide the add-cart
        // icon again.
        mProductCB?.visibility = if(isWishList) View.GONE else View.VISIBLE
        mAddCartIV?.visibility = if(isWishList) View.VISIBLE else View.GONE


        mPriceTV?.text = "${ProductManager.getDisplayPrice(cartItem?.currencyCode, cartItem?.unitPrice)}"
        mQV?.quantity(cartItem?.quantity?.toInt() ?: 0)
        // The stock on hand becomes the upper bound of the quantity view, and a missing value is
        // treated as 0.
        mQV?.setMaximize(cartItem?.quantityOnHand?.toInt() ?: 0, false)
        mQuantityMaxTV?.text = "${cartItem?.quantityOnHand} ${LabelManager.getLabel("left")}"

        // The order of checks sets priority. An invalid product shows not_available even if it is
        // also unavailable. An over-limit item shows the quantity and the remaining-stock text,
        // for example 3 followed by the left label. A normal item hides that text.
        if (cartItem?.isInvalidProduct == true) {
            // product no longer available
            mQV?.visibility = View.GONE
            mQuantityMaxTV?.visibility = View.GONE
            mOutStockLabel?.text = LabelManager.getLabel("not_available")
            mOutStockLabel?.visibility = View.VISIBLE
            mAddCartIV?.visibility = View.GONE
        } else if (cartItem?.isProductAvailable == false) {
            // out of stock
            mQV?.visibility = View.GONE
            mQuantityMaxTV?.visibility = View.GONE
            mOutStockLabel?.visibility = View.VISIBLE
            mAddCartIV?.visibility = View.GONE
        } else if (cartItem?.isExceedLimit == true) {
            mQV?.visibility = View.VISIBLE
            mQuantityMaxTV?.visibility = View.VISIBLE
            mOutStockLabel?.visibility = View.GONE
        } else {
            mQV?.visibility = View.VISIBLE
            mQuantityMaxTV?.visibility = View.GONE
            mOutStockLabel?.visibility = View.GONE
        }

        // This runs after the branches, so a non-blank download link hides the quantity view
        // whatever the stock state.
        cartItem?.downloadLink?.takeIf { it.isNotBlank() }?.let {
            mQV?.visibility = View.GONE
        }

        // Invalid products get a null listener, so tapping the row does nothing. Otherwise the tap
        // goes to the overridable launchProductDetailPage.
        itemView.setOnClickListener(if (cartItem?.isInvalidProduct == true) null else {
            View.OnClickListener {
                launchProductDetailPage(cartItem)
            }
        })
        ImageManager.loadImageWithUrl(mContext, cartItem?.imgPath, mProductIV, true)

        // Only the string "1" counts as checked. Null or any other value leaves the box unchecked.
        mProductCB?.checked = cartItem?.checked == "1"
        mProductCB?.setOnClickListener {
            // This reports the opposite of the checked value read when the click runs, and leaves
            // it to the listener to apply the change.
            cartListener?.onProductChecked(cartItem, !(mProductCB?.checked ?: false))
        }

        // Typed quantities are ignored. Only the add and reduce steps are forwarded, each carrying
        // the item captured at bind time.
        mQV?.quantityListener = object : QuantityView.QuantityListener {
            override fun onQuantity(quantity: String) {
            }

            override fun isAdd() {
                cartListener?.addCart(cartItem)
            }

            override fun isReduce() {
                cartListener?.reduceCart(cartItem)
            }
        }

        // The same remove area removes the item from the wishlist by its code in wishlist mode,
        // and deletes the cart item otherwise.
        mRemoveRL?.setOnClickListener {
            if(isWishList)
            {
                wishListener?.onRemoveWishlist(cartItem?.code)
            }else{
                cartListener?.onCartDelete(cartItem)
            }
        }

        mAddCartIV?.setOnClickListener {
            // This sends the product code, the quantity view's current quantity and the fixed type
            // "add-cart".
            wishListener?.onAddCart(cartItem?.code,mQV?.getQuantity(),"add-cart")
        }

        // Setting 0 outside edit mode is needed so a recycled row does not stay scrolled open.
        mItemLL?.scrollX = if (isEdit) 64f.toPx(mContext) else 0
    }


    /**
     * The base version does nothing, so rows only react to taps in subclasses that override it.
     */
    open fun launchProductDetailPage(cartItem: CartListingResponse.Data.Category.Product?) {

    }


    interface CartListener {

        fun onCartDelete(cartItem: CartListingResponse.Data.Category.Product?)

        fun onProductChecked(cartItem: CartListingResponse.Data.Category.Product?, checked: Boolean)

        fun onCategoryChecked(category: CartListingResponse.Data.Category?, checked: Boolean)

        fun addCart(cartItem: CartListingResponse.Data.Category.Product?)

        fun reduceCart(cartItem: CartListingResponse.Data.Category.Product?)

    }

    /**
     * Wishlist callbacks identify products by their code string rather than by the product object.
     */
    interface WishListener {
        fun onRemoveWishlist(pid: String?)
        fun onAddCart(pid: String?, quantity: String?, type: String?)
    }
}
