/*
 * Carries privacy and terms text, a list of purchasable packages, and header and package
 * descriptions. The descriptions reuse ReloadPackageResponse's PackageDescription, so its
 * fullSubPoint newline joining applies to them too.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class VMoreProInfoResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("privacy")
        var privacy: String? = null

        @SerializedName("tnc")
        var tnc: String? = null

        @SerializedName("header_description")
        var headerDescriptionList: List<ReloadPackageResponse.Data.PackageDescription>? = null

        @SerializedName("package")
        var packageList: List<Package>? = null

        @SerializedName("package_description")
        var packageDescriptionList: List<ReloadPackageResponse.Data.PackageDescription>? = null

        /**
         * Reads the same prd_master_id key as ReloadPackageResponse.Data.Package but exposes it as
         * productMasterId. The price and discount text stay strings.
         */
        class Package {
            @SerializedName("discount_info")
            var discountInfo: String? = null

            @SerializedName("name")
            var name: String? = null

            @SerializedName("prd_master_id")
            var productMasterId: String? = null

            @SerializedName("type")
            var type: String? = null

            @SerializedName("unit_price")
            var unitPrice: String? = null
        }
    }
}
