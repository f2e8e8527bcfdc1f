/*
 * Product detail entry holding the product's nullable description data.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.model.response.ProductPageResponse

class ProductDescription(var productDesc: ProductPageResponse.Data.Desc?) : ProductDetailHolder
