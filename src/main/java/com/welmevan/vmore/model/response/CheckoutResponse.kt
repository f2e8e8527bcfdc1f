/*
 * Holds the checkout data: the cart, the default shipping and billing addresses, the wallets that
 * can be used and the payment gateways. Each part is nullable when its key is absent.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

/**
 * The cart reuses the cart listing shape and the default addresses reuse the profile address
 * shape.
 */
class CheckoutResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    /**
     * The parts are independent, so a response may carry wallets without gateways or the reverse.
     */
    class Data {
        @SerializedName("cart")
        var cart: CartListingResponse.Data? = null

        @SerializedName("default_shipping")
        var defaultShipping: ProfileResponse.Data.Address? = null

        @SerializedName("default_billing")
        var defaultBilling: ProfileResponse.Data.Address? = null

        @SerializedName("wallet")
        var walletList: List<Wallet>? = null

        /**
         * Unlike walletList, this is a MutableList, so callers can add or remove gateways in place
         * after parsing.
         */
        @SerializedName("payment_gateway")
        var paymentGatewayList: MutableList<PaymentGateway>? = null

        /**
         * One wallet the member can pay with; balance is kept as text and disabled is "0" when the
         * amount may be edited.
         */
        class Wallet {
            @SerializedName("ewallet_type_id")
            var ewalletTypeId: String? = null

            @SerializedName("ewallet_type_desc")
            var ewalletTypeDesc: String? = null

            @SerializedName("ewallet_type_image")
            var ewalletTypeImage: String? = null

            /**
             * The balance is text, so any arithmetic needs parsing first, and null means the key
             * was missing.
             */
            @SerializedName("balance")
            var balance: String? = null

            @SerializedName("disabled")
            var disabled: String? = null

            /**
             * Redeem-point wallet, capped by the cart's redemption limit. False when the key is
             * absent.
             */
            @SerializedName("is_redeem_p")
            var isRedeemP: Boolean = false

            /**
             * The flags are separate Booleans, and nothing here makes them exclusive, so more than
             * one could be true for a wallet.
             */
            @SerializedName("is_redeem_e")
            var isRedeemE: Boolean = false

            @SerializedName("is_reward_passport")
            var isRewardPassport: Boolean = false
        }

        /**
         * paymentTypeId is sent back as the sid of the payment request.
         */
        class PaymentGateway {
            /**
             * isAimPoint_2 compares this id exactly, case included, with AimPoint_2, so a null or
             * any other id gives false. Because isAimPoint_2 has no backing field, Gson never
             * reads or writes it.
             */
            @SerializedName("payment_type_id")
            var paymentTypeId: String? = null

            @SerializedName("img_path")
            var imgPath: String? = null

            // the member's AIM points, paid after the secondary password check
            val isAimPoint_2: Boolean
                get() = paymentTypeId == "AimPoint_2"
        }
    }
}
