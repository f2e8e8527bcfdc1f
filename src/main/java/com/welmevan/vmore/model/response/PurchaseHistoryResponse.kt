/*
 * Models a purchase history reply: Gson fills Data with a list of invoices, the status filter
 * options, and a message title and body. Each invoice List feeds a HistoryHolder and carries its
 * ProductList lines, whose derived checks decide whether review, download and self-collect actions
 * apply. Quantities and amounts all arrive as strings, so the download limit is worked out through
 * CalcManager rather than with numbers.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.utils.CalcManager
import com.welmevan.vmore.viewholder.holder.HistoryHolder
import java.io.Serializable

class PurchaseHistoryResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {

        /**
         * Inside Data, List names the nested invoice class below, not Kotlin's collection type, so
         * this is a mutable list of invoices.
         */
        @SerializedName("list")
        var list: MutableList<List>? = null

        /**
         * Despite the property name, the "status" key holds a list of value/name/faicon entries
         * rather than a single code.
         */
        @SerializedName("status")
        var statusCode: MutableList<Status>? = null

        @SerializedName("Msg")
        var msg: String? = null

        @SerializedName("MsgTitle")
        var msgTitle: String? = null

        class Status {
            @SerializedName("value")
            var value: String? = null

            @SerializedName("name")
            var name: String? = null

            @SerializedName("faicon")
            var faicon: String? = null
        }

        /**
         * HistoryHolder is implemented as an interface, so no superclass constructor runs; every
         * field starts null and stays null for keys missing from the JSON.
         */
        class List : HistoryHolder {

            @SerializedName("invoice_no")
            var invoiceNo: String? = null

            @SerializedName("doc_date")
            var docDate: String? = null

            @SerializedName("status_desc")
            var statusDesc: String? = null

            @SerializedName("doc_status_desc")
            var docStatusDesc: String? = null

            @SerializedName("total_amount")
            var totalAmount: String? = null

            @SerializedName("address")
            var address: String? = null

            @SerializedName("merchant")
            var merchant: String? = null

            @SerializedName("prd_type")
            var prdType: String? = null

            @SerializedName("invoice_path")
            var invoicePath: String? = null

            @SerializedName("product_list")
            var productList: MutableList<ProductList>? = null

            /**
             * Serializable so a line item can go into an Intent or Bundle whole; the
             * "total_amount" key maps to totalAmt here but to totalAmount on the invoice.
             */
            class ProductList : Serializable {

                @SerializedName("currency_code")
                var currencyCode: String? = null

                @SerializedName("img_path")
                var imgPath: String? = null

                @SerializedName("prd_name")
                var prdName: String? = null

                @SerializedName("prd_master_id")
                var prdMasterId: String? = null

                @SerializedName("preference")
                var preference: String? = null

                @SerializedName("review")
                var review: String? = null

                @SerializedName("remaining_download_qty")
                var remainingDownloadQty: String? = null

                @SerializedName("max_download_qty")
                var maxDownloadQty: String? = null

                @SerializedName("wallet_redeem_value")
                var walletRedeemValue: String? = null

                @SerializedName("download_link")
                var downloadLink: String? = null

                @SerializedName("qty")
                var quantity: String? = null

                @SerializedName("item_id")
                var itemId: String? = null

                @SerializedName("unit_price")
                var unitPrice: String? = null

                @SerializedName("total_amount")
                var totalAmt: String? = null

                @SerializedName("voucher_code")
                var voucherCode: String? = null

                @SerializedName("total_disc")
                var totalDisc: String? = null

                @SerializedName("content")
                var content: String? = null

                @SerializedName("sso_no")
                var ssoNo: String? = null

                @SerializedName("path")
                var path: String? = null

                @SerializedName("delivery_opt")
                var deliveryOpt: String? = null

                @SerializedName("voucher_link")
                var voucherLink: String? = null

                @SerializedName("voucher_remark")
                var voucherRemark: String? = null

                @SerializedName("pickup_name")
                var pickupName: String? = null

                /**
                 * True only when the review string is exactly "0"; null or any other value, such
                 * as "1", disables reviewing.
                 */
                val isReviewEnable: Boolean get() {
                    return review != null && review.equals("0")
                }

                /**
                 * Passes maxDownloadQty and remainingDownloadQty to CalcManager.minus, then
                 * returns what CalcManager.compareGreaterEqual reports for that result against the
                 * fixed string "3"; either input may be null, and how null is handled rests with
                 * CalcManager.
                 */
                fun isDownloadMax(): Boolean {
                    var result = CalcManager.minus(maxDownloadQty, remainingDownloadQty)
                    return CalcManager.compareGreaterEqual(result, "3")
                }

                /**
                 * True only when delivery_opt is exactly "self_collect"; the match is
                 * case-sensitive, so "Self_Collect" or null gives false.
                 */
                val isSelfCollect: Boolean get() {
                    return deliveryOpt != null && deliveryOpt.equals("self_collect")
                }
            }
        }

    }

}
