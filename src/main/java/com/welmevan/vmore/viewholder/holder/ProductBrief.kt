/*
 * Open product detail entry holding a product's data, images, prices, review, rating, remark, wish
 * flag and local price symbol, all nullable and mutable.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.model.response.ProductPageResponse

open class ProductBrief(
        var product: ProductPageResponse.Data.Product?,
        var imgList: List<ProductPageResponse.Data.Img>?,
        var priceList: List<ProductPageResponse.Data.Price>?,
        var review: String?,
        var rating: String?,
        var remark: String?,
        var isWish: Boolean?,
        var localPriceSymbol: String?
) : ProductDetailHolder
