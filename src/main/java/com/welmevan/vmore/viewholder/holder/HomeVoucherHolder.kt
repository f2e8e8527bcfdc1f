/*
 * Home list entry holding a mutable, nullable list of voucher products.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.model.response.ProductListingResponse

class HomeVoucherHolder(var b4pVoucherList: List<ProductListingResponse.Data.Product>?) : HomeHolder
