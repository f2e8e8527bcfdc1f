/*
 * Holds the data for reloading with payment: packages with their amounts, the payment cards to
 * choose from, and a reward passport holding e-wallets. PaymentCard.changeType converts a card
 * into CartListingResponse's PaymentType so the card can be handled as that type.
 * RewardPassport.totalEwalletBalance sums wallet balances through CalcManager. Money values stay
 * strings throughout, and ids are nullable Ints.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.utils.CalcManager

class ReloadPaymentResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("package")
        var reloadPackage: List<ReloadPackage>? = null

        @SerializedName("payment_card")
        var paymentCard: List<PaymentCard>? = null

        @SerializedName("reward_passport")
        var rewardPassport: RewardPassport? = null

        class ReloadPackage {
            @SerializedName("gross_amount")
            var grossAmount: String? = null

            @SerializedName("name")
            var name: String? = null

            /**
             * Parsed as an Int here, whereas ReloadPackageResponse reads the same prd_master_id
             * key as a String.
             */
            @SerializedName("prd_master_id")
            var prdMasterId: Int? = null

            @SerializedName("total_amount")
            var totalAmount: String? = null

            @SerializedName("total_tax")
            var totalTax: String? = null

        }

        class PaymentCard {

            @SerializedName("img_path")
            var img: String? = null

            @SerializedName("payment_name")
            var paymentName: String? = null

            @SerializedName("payment_type_id")
            var paymentTypeId: Int? = null

            /**
             * Each call returns a new PaymentType. Only the name and image path are copied, so
             * paymentTypeId does not carry over.
             */
            fun changeType(): CartListingResponse.Data.PaymentType {
                val paymentType = CartListingResponse.Data.PaymentType()
                paymentType.name = paymentName
                paymentType.imgPath = img
                return paymentType
            }
        }

        /**
         * Has the same fields as PaymentCard, plus the wallets whose balances totalEwalletBalance
         * adds up.
         */
        class RewardPassport {

            @SerializedName("img_path")
            var imgPath: String? = null

            @SerializedName("payment_name")
            var paymentName: String? = null

            @SerializedName("payment_type_id")
            var paymentTypeId: Int? = null

            @SerializedName("wallet_type")
            var walletType: List<WalletType>? = null

            /**
             * Starts a running string total at "0" and passes each wallet's balance through
             * CalcManager.plus in list order. If walletType is null or empty, no addition happens
             * and "0" is returned. If plus ever yields null, the elvis below still returns "0".
             */
            fun totalEwalletBalance(): String {
                var total: String? = "0"
                walletType?.forEach {
                    total = CalcManager.plus(total, it.balance)
                }
                return total ?: "0"
            }

            class WalletType {

                @SerializedName("balance")
                var balance: String? = null

                @SerializedName("key")
                var key: String? = null

                @SerializedName("member_id")
                var memberId: Int? = null

                @SerializedName("name")
                var name: String? = null

                @SerializedName("paid_amount")
                var paidAmount: String? = null

                @SerializedName("wallet_id")
                var walletId: Int? = null

            }
        }

    }
}
