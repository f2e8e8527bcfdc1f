/*
 * Maps the deal listing payload: deals, the default sort options and a global currency symbol.
 * Each Deal keeps raw JSON strings and derives its state from them. Media flags come from type,
 * the claim limit from comparing clicked with maxClick through CalcManager, and outlet distances
 * from LocationsManager. sortLocations orders outlets by distance before
 * firstOutletLocationDifferent reads the head of that order.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.enum_.DealMediaType
import com.welmevan.vmore.enum_.PromoteType
import com.welmevan.vmore.utils.CalcManager
import com.welmevan.vmore.utils.LocationsManager
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct
import java.io.Serializable

class DealListingResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("products")
        var productList: List<Deal>? = null

        @SerializedName("default_sort_by")
        var defaultSortBy: List<Sort>? = null

        @SerializedName("global_currency_symbol")
        var globalCurrencySymbol: String? = null

        class Sort {
            @SerializedName("id")
            var id: String? = null

            @SerializedName("title")
            var title: String? = null
        }

        class Deal : RedemptionVmoreProduct(), Serializable {
            @SerializedName("id")
            var id: String? = null

            @SerializedName("caption")
            var caption: String? = null

            @SerializedName("mobile_img_path")
            var mobileImgPath: String? = null

            /**
             * Filled from the JSON key url, while the next field, url, is filled from mobile_url;
             * hasAction checks the latter.
             */
            @SerializedName("url")
            var shareUrl: String? = null

            @SerializedName("mobile_url")
            var url: String? = null

            @SerializedName("material")
            var material: String? = null

            @SerializedName("type")
            var type: String? = null

            @SerializedName("typeDesc")
            var typeDesc: String? = null

            @SerializedName("duration")
            var duration: String? = null

            @SerializedName("seq_no")
            var seqNo: String? = null

            @SerializedName("title")
            var title: String? = null

            @SerializedName("prd_type")
            var productType: String? = null

            @SerializedName("action")
            var action: String? = null

            @SerializedName("country")
            var country: String? = null

            @SerializedName("rebate")
            var rebate: String? = null

            @SerializedName("description")
            var description: String? = null

            @SerializedName("location")
            var location: String? = null

            @SerializedName("start_date")
            var startDate: String? = null

            @SerializedName("clicked")
            var clicked: String? = null

            @SerializedName("impression")
            var impression: String? = null

            @SerializedName("max_click")
            var maxClick: String? = null

            @SerializedName("outlets")
            var locations: MutableList<Locations>? = null

            /**
             * Read by isOnline and isNearby; it carries no SerializedName.
             */
            var tab: PromoteType? = null

            var viewType = 1

            /**
             * Adds maxClick and impression through CalcManager.plus and cuts the result at its
             * first dot, so a sum such as "12.0" becomes "12"; a null sum gives an empty string.
             */
            val totalView: String get() {
                val totalView = CalcManager.plus(maxClick, impression)
                return if (totalView?.indexOf(".") == null) {
                    ""
                } else {
                    totalView.substring(0, totalView.indexOf("."))
                }
            }

            /**
             * The three media checks compare type case-sensitively with a DealMediaType title and
             * give false when type is null.
             */
            val isVideo: Boolean get() {
                return type?.equals(DealMediaType.VIDEO.title) ?: false
            }

            val isImage: Boolean get() {
                return type?.equals(DealMediaType.STATIC.title) ?: false
            }

            val isSelf: Boolean get() {
                return type?.equals(DealMediaType.SELF.title) ?: false
            }

            // true only when both action and url are present
            val hasAction: Boolean get() {
                return !action.isNullOrBlank() && !url.isNullOrBlank()
            }

            /**
             * True when clicked is at least maxClick per CalcManager.compareGreaterEqual, except
             * deals whose type is exactly "self", which never count as max claimed.
             */
            val isMaxClaimed: Boolean get() {
                return type?.equals("self") != true &&
                        CalcManager.compareGreaterEqual(
                            clicked,
                            maxClick
                        )
            }

            /**
             * Sorts outlets in place by ascending distance parsed as a Double; outlets whose
             * distance does not parse sort first, since sortBy puts null keys before others. Lists
             * of zero or one outlet are left alone.
             */
            fun sortLocations() {
                if (locations?.size ?: 0 > 1) {
                    locations?.sortBy {
                        it.getLocationDifferent()?.toDoubleOrNull()
                    }
                }
            }

            /**
             * Interpolates the size, so a null outlet list yields the text "null".
             */
            val getOutletSize: String get() = "${locations?.size}"

            fun isOutletNotEmpty(): Boolean =
                CalcManager.compareGreater("${locations?.size}", "0")

            /**
             * Distance of the first outlet in the list's current order, which after sortLocations
             * is the smallest parsed distance unless some distance failed to parse.
             */
            val firstOutletLocationDifferent get() = locations?.get(0)?.getLocationDifferent()

            class Locations : Serializable {
                @SerializedName("address")
                var address: String? = null

                @SerializedName("lat")
                var lat: String? = null

                @SerializedName("lng")
                var lng: String? = null

                // Delegates to LocationsManager.distanceBetween with this outlet's raw lat and lng
                // strings.
                fun getLocationDifferent(): String? = LocationsManager.distanceBetween(lat, lng)
            }

            val isOnline: Boolean get() = tab == PromoteType.ONLINE

            val isNearby: Boolean get() = tab == PromoteType.NEARBY
        }
    }
}
