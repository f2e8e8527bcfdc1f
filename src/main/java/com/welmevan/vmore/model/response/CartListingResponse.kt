/*
 * Models the cart listing reply that Gson fills from JSON, with the cart split into a retail
 * category and a voucher category, each holding its products and money totals as strings. Data's
 * derived properties read those two categories to count items, build the list of non-empty
 * categories and pick the one that holds checked products. categoryList also writes each
 * category's type as it goes. Category and Product turn string flags and amounts into booleans, a
 * delivery fee and delivery types on every read, so their results follow any later change to the
 * fields.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.enum_.DeliveryType
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.utils.CalcManager

class CartListingResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("b4p_voucher")
        var voucherCategory: Category? = null

        @SerializedName("v_retail")
        var vRetailCategory: Category? = null

        /**
         * Counts product entries, not quantities: 3 retail rows and 2 voucher rows give 5 whatever
         * their qty values are, and a null category or null product list adds 0.
         */
        val totalItem: Int
            get() {
                val vRetailCount = vRetailCategory?.productList?.size ?: 0
                val voucherCount = voucherCategory?.productList?.size ?: 0

                return vRetailCount + voucherCount
            }

        /**
         * Builds a fresh list on each read, retail first and then voucher, and skips a category
         * that is null or has a null or empty product list. Because it sets type on the live
         * Category objects, reading this property is what tags them, so type stays null before
         * that unless it is set elsewhere.
         */
        val categoryList: List<Category>
            get() {
                val list = arrayListOf<Category>()

                vRetailCategory?.let { category ->
                    if (category.productList?.isNotEmpty() == true) {
                        category.type = ProductType.RETAIL
                        list.add(category)
                    }
                }

                voucherCategory?.let { category ->
                    if (category.productList?.isNotEmpty() == true) {
                        category.type = ProductType.B4P_VOUCHER
                        list.add(category)
                    }
                }

                return list
            }

        /**
         * Retail wins when both categories hold a checked product, and the result is null when
         * neither does.
         */
        val checkedCategory: Category?
            get() = when {
                vRetailCategory?.hasCheckedItem == true -> vRetailCategory
                voucherCategory?.hasCheckedItem == true -> voucherCategory
                else -> null
            }


        class Category {

            @SerializedName("products")
            var productList: List<Product>? = null

            @SerializedName("prd_type")
            var productType: String? = null
            @SerializedName("currency_code")
            var currencyCode: String? = null
            @SerializedName("total_amount")
            var totalAmount: String? = null
            @SerializedName("sub_total")
            var subTotal: String? = null
            @SerializedName("total_items")
            var totalItems: String? = null

            @SerializedName("default_sub_total")
            var defaultSubTotal: String? = null
            @SerializedName("normal_sub_total")
            var normalSubTotal: String? = null
            @SerializedName("global_sub_total")
            var globalSubTotal: String? = null
            @SerializedName("default_shipping_total")
            var defaultShippingFee: String? = null
            @SerializedName("total_weight")
            var totalWeight: String? = null
            @SerializedName("currency_rate")
            var currencyRate: String? = null
            @SerializedName("total_redemption_limit")
            var totalRedemptionLimit: String? = null
            @SerializedName("checked")
            var checked: String? = null

            var isEdit: Boolean = false
            @SerializedName("allow_voucher_code")
            var allowVoucherCode: String? = null

            /**
             * Set by categoryList rather than parsed from prd_type; productType keeps the raw
             * string.
             */
            var type: ProductType? = null

            /**
             * Looks only at the products' checked flags, not at the category's own checked field.
             * Only the exact string "1" counts, and a null product list gives false.
             */
            val hasCheckedItem: Boolean
                get() = productList?.any { it.checked == "1" } ?: false

            /**
             * Gives total minus subtotal, with a missing or non-numeric string read as 0.0. For
             * example, totalAmount "25.50" and subTotal "20.00" give "5.5", which is
             * Double.toString output and is not padded to two decimals. The result is negative if
             * subTotal is the larger value.
             */
            val deliveryFee: String
                get() {
                    val totalAmount = totalAmount?.toDoubleOrNull() ?: 0.0
                    val subTotal = subTotal?.toDoubleOrNull() ?: 0.0

                    return (totalAmount - subTotal).toString()
                }

            /**
             * Only the exact string "1" enables voucher entry; null or any other value disables
             * it.
             */
            val allowEnterVoucher: Boolean
                get() = allowVoucherCode == "1"


            open class Product {
                @SerializedName("prd_cart_id")
                var productCartId: String? = null
                @SerializedName("prd_master_id")
                var productMasterId: String? = null
                @SerializedName("product_name")
                var productName: String? = null
                @SerializedName("product_ori_name")
                var productOriginalName: String? = null
                @SerializedName("converted_currency_symbol")
                var convertedCurrencySymbol: String? = null
                @SerializedName("unit_price")
                var unitPrice: String? = null
                @SerializedName("total_amount")
                var totalAmount: String? = null
                @SerializedName("img_path")
                var imgPath: String? = null
                @SerializedName("weight")
                var weight: String? = null
                @SerializedName("allow_negative_qty")
                var allowNegativeQty: String? = null
                @SerializedName("qty")
                var quantity: String? = null
                @SerializedName("qty_on_hand")
                var quantityOnHand: String? = null
                @SerializedName("code")
                var code: String? = null
                @SerializedName("download_link")
                var downloadLink: String? = null
                @SerializedName("self_collect")
                var selfCollect: String? = null
                @SerializedName("v_hitch")
                var vHitch: String? = null
                @SerializedName("company_id")
                var companyId: String? = null
                @SerializedName("company_name")
                var companyName: String? = null
                @SerializedName("advertiser_id")
                var advertiserId: String? = null
                @SerializedName("product_url")
                var productUrl: String? = null
                @SerializedName("checked")
                var checked: String? = null
                @SerializedName("prd_type")
                var productType: String? = null
                @SerializedName("validity")
                var validity: String? = null
                @SerializedName("currency_code")
                var currencyCode: String? = null
                @SerializedName("status")
                var status: String? = null
                @SerializedName("redemption_limit")
                var redemptionLimit: String? = null

                var preference: String? = null
                /**
                 * defaultDeliveryType until a delivery type is chosen.
                 */
                var chosenDeliveryType: DeliveryType? = null
                    get() = field ?: defaultDeliveryType
                // Java-style forms its callers use; @JvmName keeps them apart from the property accessors
                @JvmName("getImgPathCall") fun getImgPath() = imgPath
                @JvmName("getProductOriginalNameCall") fun getProductOriginalName() = productOriginalName
                @JvmName("getCodeCall") fun getCode() = code
                @JvmName("getCurrencyCodeCall") fun getCurrencyCode() = currencyCode
                @JvmName("getUnitPriceCall") fun getUnitPrice() = unitPrice
                @JvmName("getQuantityCall") fun getQuantity() = quantity


                val isAllowNegativeQuantity: Boolean
                    get() = allowNegativeQty == "1"

                /**
                 * Only the exact string "0" marks a product unavailable. A null qty_on_hand, or a
                 * form such as "0.00", counts as available.
                 */
                val isProductAvailable: Boolean
                    get() = quantityOnHand != "0"

                /**
                 * Stock is only exceeded when negative quantity is not allowed. With
                 * allow_negative_qty "1" this is always false, whatever compareGreater returns.
                 */
                val isExceedLimit: Boolean
                    get() = CalcManager.compareGreater(quantity, quantityOnHand) && !isAllowNegativeQuantity

                val isSelfCollectAvailable: Boolean
                    get() = selfCollect == "1"

                // Self-collect products are deliverable only when v_hitch is also enabled
                val isDeliveryAvailable: Boolean
                    get() = selfCollect != "1" || vHitch == "1"

                /**
                 * A null validity gives false, because Kotlin's nullable equals compares null
                 * against "I". Both "i" and "I" mark the product invalid.
                 */
                val isInvalidProduct: Boolean
                    get() = validity.equals("I",
                      ignoreCase = true)


                /**
                 * Recomputed on each read from the self-collect flags. selfCollect "1" with vHitch
                 * "0" gives SELF_COLLECT, while selfCollect "0" or null, or vHitch "1", gives
                 * DELIVERY. chosenDeliveryType falls back to this value, so a product with no
                 * choice follows these flags as they change.
                 */
                val defaultDeliveryType: DeliveryType
                    get() = when {
                        isDeliveryAvailable -> DeliveryType.DELIVERY
                        else -> DeliveryType.SELF_COLLECT
                    }
            }

        }


        class PaymentType {
            @SerializedName("name")
            var name: String? = null
            @SerializedName("img_path")
            var imgPath: String? = null
        }
    }
}
