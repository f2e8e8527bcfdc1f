/*
 * A callback that detail rows call with a product's wish state, which may be null.
 */
package com.welmevan.vmore.adapter

interface ProductDetailAdapterListener {

    fun onWishProduct(isWish: Boolean?)
}
