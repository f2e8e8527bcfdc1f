/*
 * Parses the reload-package JSON, whose data object carries a package list, up to three optional
 * info blocks, terms text and descriptions. Data.getPackageInfoList gathers whichever info blocks
 * are present into one ordered list, and PackageDescription.fullSubPoint flattens its sub-points
 * into one string for display. Every field is nullable and stays null when its key is missing from
 * the JSON.
 */
package com.welmevan.vmore.model.response

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class ReloadPackageResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("package")
        var packageList: List<Package>? = null

        @SerializedName("rebate_info")
        var rebateInfo: PackageInfo? = null

        @SerializedName("rebate_ticket_info")
        var rebateTicketInfo: PackageInfo? = null

        @SerializedName("redeem_info")
        var redeemInfo: PackageInfo? = null

        @SerializedName("tnc")
        var tnc: String? = null

        @SerializedName("package_description")
        var packageDescription: List<PackageDescription>? = null

        /**
         * Builds a new list on each call in fixed order: redeem, then rebate, then rebate ticket,
         * skipping any null block. For example, with only rebateInfo and redeemInfo set it returns
         * [redeemInfo, rebateInfo]. With none set it returns an empty list, not null.
         */
        fun getPackageInfoList(): List<PackageInfo> {
            val list = ArrayList<PackageInfo>()

            redeemInfo?.let {
                list.add(it)
            }

            rebateInfo?.let {
                list.add(it)
            }

            rebateTicketInfo?.let {
                list.add(it)
            }

            return list
        }

        /**
         * Points, tickets and prices arrive as strings, so callers must convert them before doing
         * arithmetic.
         */
        class Package {

            @SerializedName("img_path")
            var imgPath: String? = null

            @SerializedName("name")
            var name: String? = null

            @SerializedName("prd_master_id")
            var prdMasterId: String? = null

            @SerializedName("rebate_tickets")
            var rebateTickets: String? = null

            @SerializedName("redeem_points")
            var redeemPoints: String? = null

            @SerializedName("unit_price")
            var unitPrice: String? = null

        }

        class PackageInfo {

            @SerializedName("description")
            var description: List<String>? = null

            @SerializedName("sub_point")
            var subPointList: List<String>? = null

            @SerializedName("title")
            var title: String? = null

        }

        class PackageDescription {

            @SerializedName("description")
            var description: String? = null

            @SerializedName("icon_path")
            var iconPath: String? = null

            @SerializedName("sub_point")
            var subPointList: List<String>? = null

            @SerializedName("title")
            var title: String? = null

            @SerializedName("type")
            var type: String? = null

            /**
             * Recomputed on each read by joining sub-points with newlines, so ["a","b"] gives
             * "a\nb". A null list gives "", and an empty list also joins to "".
             */
            val fullSubPoint: String get() {
                // This early return is what keeps the !! below from throwing when sub_point is
                // absent.
                subPointList ?: return ""
                return TextUtils.join("\n", subPointList!!)
            }
        }
    }


}
