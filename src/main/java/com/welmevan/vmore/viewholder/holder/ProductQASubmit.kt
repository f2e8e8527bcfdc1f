/*
 * Product detail entry with a mutable flag telling whether data exists.
 */
package com.welmevan.vmore.viewholder.holder

class ProductQASubmit(var hasData: Boolean) : ProductDetailHolder
