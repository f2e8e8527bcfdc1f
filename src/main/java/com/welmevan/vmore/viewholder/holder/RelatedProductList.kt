/*
 * Implements ProductDetailHolder and holds a mutable, nullable list of SimilarProduct entries.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.model.response.ProductPageResponse

class RelatedProductList(var productList: List<ProductPageResponse.Data.SimilarProduct>?):ProductDetailHolder {
}
