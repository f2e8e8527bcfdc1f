/*
 * Holds the category reply, which Gson fills as seven separately keyed lists of Category, one per
 * marketplace or redemption section. Any section missing from the JSON stays null. Category is
 * Serializable, and its constructors let code build entries by hand, including the sort settings,
 * which carry no @SerializedName.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("global_luxury_redemption")
        var globalLuxuryList: List<Category>? = null

        @SerializedName("global_redemption")
        var globalRedemptionList: List<Category>? = null

        @SerializedName("local_redemption")
        var localRedemptionList: List<Category>? = null

        @SerializedName("b4p_voucher")
        var b4pVoucherList: List<Category>? = null

        @SerializedName("v_retail")
        var vRetailList: List<Category>? = null

        @SerializedName("global_marketplace")
        var globalVmoreList: List<Category>? = null

        @SerializedName("local_marketplace")
        var localVmoreList: List<Category>? = null


        class Category : Serializable {
            @SerializedName("code")
            var code: String? = null
            @SerializedName("id")
            var id: String? = null
            @SerializedName("name")
            var name: String? = null
            @SerializedName("label")
            var label: String? = null
            var sortField: String? = null
            var sort: String? = null


            /**
             * Leaves code, sortField and sort null.
             */
            constructor(id: String?, name: String?, label: String?) {
                this.id = id
                this.name = name
                this.label = label
            }

            /**
             * The parameter names cross over: the sort argument is stored in sortField and the
             * order argument in sort, so callers must pass them in that order.
             */
            constructor(
              id: String?,
              name: String?,
              label: String?,
              sort: String?,
              order: String?,
            ) {
                this.id = id
                this.name = name
                this.label = label
                this.sortField = sort
                this.sort = order
            }
        }
    }
}
