/*
 * Extends ProductBrief for vouchers. It passes the shared fields up in order and always passes
 * null as the local price symbol. It adds read-only local and global minimum, maximum and unit
 * prices plus a group name, all nullable strings.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.model.response.ProductPageResponse

class ProductVoucherBrief(
        product: ProductPageResponse.Data.Product?,
        imgList: List<ProductPageResponse.Data.Img>?,
        priceList: List<ProductPageResponse.Data.Price>?,
        review: String?,
        rating: String?,
        val minPrice: String?,
        val globalMinPrice: String?,
        val maxPrice: String?,
        val globalMaxPrice: String?,
        val unitPrice: String?,
        val globalUnitPrice: String?,
        remark: String?,
        isWish: Boolean?,
        val groupName: String?
) : ProductBrief(product, imgList, priceList, review, rating, remark, isWish, null)
