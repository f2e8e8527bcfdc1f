/*
 * Models a category tree: Gson fills each Data node from the JSON, and nodes nest through
 * children. The same class also holds filter entries built in code through its two constructors.
 * Fields without annotations, such as isSelected, filterType, minPrice, maxPrice and isRoot, carry
 * selection and filter state rather than server data. Data has no no-argument constructor, so Gson
 * creates it without running initializers; the false and null defaults still hold because they
 * match the JVM's zero values.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.enum_.ProductFilterType

class ProductCategoryResponse : BaseResponse() {

    @SerializedName("data")
    var data: List<Data>? = null

    class Data {
        @SerializedName("code")
        var code: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("id")
        var id: String? = null

        @SerializedName("img")
        var img: String? = null

        @SerializedName("img_path")
        var imgPath: String? = null

        @SerializedName("img_hover")
        var imgHover: String? = null

        @SerializedName("img_hover_path")
        var imgHoverPath: String? = null

        @SerializedName("mobile_avatar")
        var mobileAvatar: String? = null

        @SerializedName("mobile_path")
        var mobilePath: String? = null

        @SerializedName("parent_id")
        var parentId: String? = null

        @SerializedName("parent_name")
        var parentName: String? = null

        @SerializedName("children")
        var childrenList: List<Data>? = null

        var isSelected = false

        var filterType: ProductFilterType? = null
        var minPrice: String? = null
        var maxPrice: String? = null

        var isRoot = false

        /**
         * Builds a non-price filter entry; minPrice and maxPrice stay null.
         */
        constructor(name: String?, isRoot: Boolean, filterType: ProductFilterType?) {
            this.name = name
            this.isRoot = isRoot
            this.filterType = filterType
        }


        /**
         * Always tags the entry as a PRICE filter, whatever bounds are passed.
         */
        constructor(name: String?, minPrice: String?, maxPrice: String?) {
            this.name = name
            this.filterType = ProductFilterType.PRICE
            this.minPrice = minPrice
            this.maxPrice = maxPrice
        }


        /**
         * Checks only direct children, not grandchildren, and returns the first one selected. For
         * example, with children [A false, B true, C true] it returns B. It returns null when
         * childrenList is null or no child is selected.
         */
        val selectedChild: Data? get() {
            val list: List<Data> = childrenList ?: return null
            for (item: Data in list) {
                if (item.isSelected) {
                    return item
                }
            }
            return null
        }

        override fun toString(): String {
            return "name: $name"
        }
    }
}
