/*
 * Maps a product search reply from JSON through Gson into a list of search results, each of which
 * can open its own detail screen. Callers check isEmptyList before showing results, then call open
 * on a tapped SearchResult, which routes by its prd_type string to the retail or the voucher
 * detail activity.
 */
package com.welmevan.vmore.model.response

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.screen.product.ProductDetailNewVoucherActivity
import com.welmevan.vmore.screen.product.ProductDetailRetailActivity
import com.welmevan.vmore.viewholder.holder.SearchItem

class ProductSearchResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    /**
     * True when data is absent, products is absent, or products has no entries; the null checks
     * run first, so the !! cannot throw here.
     */
    fun isEmptyList(): Boolean {
        return data?.resultList == null || data?.resultList!!.isEmpty()
    }

    class Data {

        @SerializedName("products")
        var resultList: MutableList<SearchResult>? = null

        class SearchResult : SearchItem() {

            @SerializedName("name")
            var productName: String? = null

            @SerializedName("code")
            var productMasterId: String? = null

            @SerializedName("img_path")
            var imgPath: String? = null

            @SerializedName("currency_code")
            var currencyCode: String? = null

            @SerializedName("unit_price")
            var unitPrice: String? = null

            @SerializedName("brand_name")
            var brandName: String? = null

            @SerializedName("prd_code")
            var productCode: String? = null

            @SerializedName("prd_type")
            var productType: String? = null

            /**
             * Only the two matching type names start an activity; a null or any other prd_type
             * does nothing. When one matches, mContext and productMasterId (read from the "code"
             * key) must be non-null, or !! throws.
             */
            fun open(mContext: Context?) {

                if (productType == ProductType.RETAIL.typeName) {
                    ProductDetailRetailActivity.start(mContext!!, productMasterId!!)
                } else if (productType == ProductType.B4P_VOUCHER.typeName) {
                    ProductDetailNewVoucherActivity.start(mContext!!, productMasterId!!, null)
                }
            }

        }

    }

}
