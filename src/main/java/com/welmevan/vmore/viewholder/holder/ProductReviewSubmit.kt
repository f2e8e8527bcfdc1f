/*
 * Product detail entry with a mutable flag telling whether data exists.
 */
package com.welmevan.vmore.viewholder.holder

class ProductReviewSubmit(var hasData: Boolean) : ProductDetailHolder
