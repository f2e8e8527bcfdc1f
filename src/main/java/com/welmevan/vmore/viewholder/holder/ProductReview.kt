/*
 * Open product detail entry with no fields, implementing ProductDetailHolder.
 */
package com.welmevan.vmore.viewholder.holder

open class ProductReview : ProductDetailHolder
