/*
 * Gson-mapped model of the profile reply: ProfileResponse wraps one Data object, which groups
 * referral, wallet balances, profile, subscription, address list, wallet types, share info and
 * status lists, each read from its own JSON key. Data also derives values from the raw fields: the
 * default shipping and billing addresses, and a wallet-type list for selection. On that list a
 * fixed leading entry comes first, followed by one entry per server type. Yes/no flags arrive as
 * strings, and only the exact value "1" counts as true in every check here. Data and its Address
 * and Profile types are Serializable, so they can be stored or passed as a whole.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.viewholder.holder.AddressItem
import com.welmevan.vmore.viewholder.holder.HomeHolder
import java.io.Serializable

class ProfileResponse : BaseResponse() {
    /**
     * Stays null when the payload has no "data" object, so callers must null-check before reaching
     * any nested section.
     */
    @SerializedName("data")
    var data: Data? = null

    // Data
    class Data: Serializable {
        @SerializedName("referral")
        var referral: Referral? = null

        @SerializedName("wallet")
        var wallet: Wallet? = null

        @SerializedName("profile")
        var profile: Profile? = null

        @SerializedName("vmorepro")
        var vmorePro: VmorePro? = null

        @SerializedName("addr")
        var addrList: List<Address>? = null

        @SerializedName("wallet_type")
        var walletType: List<WalletType>? = null

        @SerializedName("tell_your_friend")
        var tellYourFriend: TellYourFriend? = null

        /**
         * Both "status" and "voucher_status" reuse the OrderStatus shape, so the two lists share
         * the same fields.
         */
        @SerializedName("status")
        var orderStatus: List<OrderStatus>? = null

        @SerializedName("voucher_status")
        var voucherStatus: List<OrderStatus>? = null

        @SerializedName("wallet_expiry_date")
        var walletExpiryDate: String? = null

        /**
         * Takes the first address whose defaultShipping is exactly "1". For example, with [A("0"),
         * B("1"), C("1")] it picks B. When the list is null or empty, or nothing is flagged, it
         * returns a new blank Address rather than null, so callers must check its fields instead
         * of null.
         */
        val defaultShippingAddress: Address get() {
            return addrList?.firstOrNull {
                it.defaultShipping == "1"
            } ?: Address()
        }

        /**
         * Chosen independently of the shipping default, so one address may be both. It falls back
         * to a new blank Address in the same way.
         */
        val defaultBillingAddress: Address get() {
            return addrList?.firstOrNull {
                it.defaultBilling == "1"
            } ?: Address()
        }

        /**
         * Returns addrList unchanged, including any default addresses, and null when "addr" was
         * absent.
         */
        val additionalAddressList: List<Address>? get() {
            return addrList
        }

        // wallet type
        fun getWalletTypeByWalletName(walletName: String?): CategoryResponse.Data.Category? {
            // Builds a fresh list and finds the first Category whose id equals walletName,
            // ignoring case. An entry with a null id never matches, because the safe call yields
            // null rather than true. A null walletName matches nothing either, since equals
            // against null is false for a non-null id.
            val list = getWalletTypeList()
            return list.firstOrNull {
                it.id?.equals(walletName,true) == true
            }
        }

        /**
         * Creates a new list on every call, so changes to it do not carry over. Each WalletType
         * becomes one Category built from its key plus the label looked up by its name, in server
         * order. For example, two wallet types give three entries.
         */
        fun getWalletTypeList(): MutableList<CategoryResponse.Data.Category> {
            val list = mutableListOf<CategoryResponse.Data.Category>()
            // Inserting at index 0 into the empty list is the same as appending, and later adds
            // append, so this "all" entry (built with a null first argument) always stays first.
            list.add(0, CategoryResponse.Data.Category(null, LabelManager.getLabel("all"), LabelManager.getLabel("all")))
            // When walletType is null, the result holds only the leading entry.
            walletType?.let { types ->
                for (type in types) {
                    list.add(CategoryResponse.Data.Category(
                        type.key,
                        LabelManager.getLabel(type.name),
                        LabelManager.getLabel(type.name)))
                }
            }
            return list
        }

        class Address: AddressItem(), Serializable {
            @SerializedName("address_id")
            var addressId: String? = null

            @SerializedName("display_name")
            var displayName: String? = null

            @SerializedName("mobile_no")
            var mobileNo: String? = null

            @SerializedName("address")
            var address: String? = null

            @SerializedName("addr_type")
            var addressType: String? = null

            @SerializedName("zip")
            var zip: String? = null

            @SerializedName("city_id")
            var cityId: String? = null

            @SerializedName("city_desc")
            var cityDesc: String? = null

            @SerializedName("state_id")
            var stateId: String? = null

            @SerializedName("state_desc")
            var stateDesc: String? = null

            @SerializedName("country_id")
            var countryId: String? = null

            @SerializedName("country_desc")
            var countryDesc: String? = null

            @SerializedName("addr1")
            var addr1: String? = null

            @SerializedName("addr2")
            var addr2: String? = null

            /**
             * Only "1" marks this address as a default, and any other value or null counts as not.
             */
            @SerializedName("default_shipping")
            var defaultShipping: String? = null

            @SerializedName("default_billing")
            var defaultBilling: String? = null

            /**
             * Joins four lines in a fixed order, with email supplied by the caller because Address
             * holds none. A null field is interpolated as the text "null".
             */
            fun getDisplayAddress(email: String?): String {
                return "$displayName\n$mobileNo\n$email\n$address"
            }

            /**
             * True when either default flag is "1".
             */
            val isDefault: Boolean get() {
                return defaultBilling == "1" || defaultShipping == "1"
            }
        }

        class Profile: Serializable {
            @SerializedName("id")
            var id: String? = null

            @SerializedName("first_name")
            var firstName: String? = null

            @SerializedName("last_name")
            var lastName: String? = null

            @SerializedName("display_name")
            var displayName: String? = null

            @SerializedName("nick_name")
            var nickName: String? = null

            @SerializedName("nric")
            var nric: String? = null

            @SerializedName("email")
            var email: String? = null

            @SerializedName("country_code")
            var countryCode: String? = null

            @SerializedName("mobile_no")
            var mobileNo: String? = null

            /**
             * Private, with explicit accessors below; Gson fills it by reflection, bypassing the
             * setter.
             */
            @SerializedName("prefix_calling_code")
            private var mobilePrefixNo: String? = null

            @SerializedName("wechat")
            var wechat: String? = null

            @SerializedName("birth_date")
            var birthDate: String? = null

            @SerializedName("join_date")
            var joinDate: String? = null

            @SerializedName("referral_name")
            var referralName: String? = null

            @SerializedName("status_desc")
            var statusDesc: String? = null

            @SerializedName("package_name")
            var packageName: String? = null

            @SerializedName("member_type")
            var memberType: String? = null

            @SerializedName("member_type_desc")
            var memberTypeDesc: String? = null

            @SerializedName("img_path")
            var imgPath: String? = null

            @SerializedName("username")
            var username: String? = null

            @SerializedName("agreement")
            var agreement: String? = null

            @SerializedName("show_full_wallet")
            var showFullWallet: String? = null

            /**
             * Stores the value as given; any formatting happens only when it is read.
             */
            fun setMobilePrefixNo(mobilePrefixNo: String?) {
                this.mobilePrefixNo = mobilePrefixNo
            }

            // Strips the stored prefix down to its digits and returns it as "(+code)"
            fun getMobilePrefixNo(): String {
                // A null or blank prefix gives "" instead of "(+)".
                if (mobilePrefixNo.isNullOrBlank()) {
                    return ""
                }
                // This getter rewrites the field itself. Only "(", ")" and "+" are removed, and
                // other characters such as spaces stay. For example, "(+60)" is stored back as
                // "60" and returned as "(+60)", and repeat calls give the same result.
                mobilePrefixNo = mobilePrefixNo?.replace("(","")?.replace(")","")?.replace("+","")
                return "(+$mobilePrefixNo)"
            }

            /**
             * True only for "1".
             */
            val isReadAgreement: Boolean get() {
                return agreement == "1"
            }

            val isShowFullWallet: Boolean get() {
                return showFullWallet == "1"
            }
        }

        /**
         * The name comes from "ewallet_type_desc" and is used as the label key when building
         * getWalletTypeList.
         */
        class WalletType {
            @SerializedName("key")
            var key: String? = null

            @SerializedName("ewallet_type_desc")
            var name: String? = null
        }

        /**
         * Each slot is a WalletData that stays null when its key is missing. Note that "cc" fills
         * referralPWallet.
         */
        class Wallet {
            @SerializedName("redeem_ticket")
            var redeemTicket: WalletData? = null

            @SerializedName("redemption_wallet")
            var redemptionWallet: WalletData? = null

            @SerializedName("reward")
            var rewardCreditWallet: WalletData? = null

            @SerializedName("cc")
            var referralPWallet: WalletData? = null

            @SerializedName("total_redeem_points")
            var totalRedeemWallet: WalletData? = null

            @SerializedName("total_reward_points")
            var totalRewardWallet: WalletData? = null

            class WalletData{
                @SerializedName("expiry_date")
                var expiryDate: String? = null

                @SerializedName("balance")
                var balance: String? = null

                @SerializedName("currency_code")
                var currencyCode: String? = null

                @SerializedName("ewallet_type_desc")
                var ewalletTypeDesc: String? = null

                @SerializedName("type_a_balance")
                var typeABalance: String? = null

                @SerializedName("type_b_balance")
                var typeBBalance: String? = null

                @SerializedName("type_c_balance")
                var typeCBalance: String? = null

                /**
                 * Formats only balance, through ProductManager.getDisplayPoint with 3 as its
                 * second argument. The type A, B and C balances are returned raw through their
                 * fields.
                 */
                fun getDisplayBalance(): String? {
                    return ProductManager.getDisplayPoint(balance, 3)
                }
            }
        }

        class Referral {
            @SerializedName("name")
            var name: String? = null
        }

        /**
         * Implements HomeHolder, so it can be passed wherever a HomeHolder is expected.
         */
        class VmorePro: HomeHolder {
            @SerializedName("auto_deduct")
            var autoDeduct: String? = null
            @SerializedName("description")
            var description: String? = null
            @SerializedName("end_date")
            var endDate: String? = null
            @SerializedName("icon_path")
            var iconPath: String? = null
            @SerializedName("name")
            var name: String? = null
            @SerializedName("next_payment_date")
            var nextPaymentDate: String? = null
            @SerializedName("start_date")
            var startDate: String? = null
            @SerializedName("sub_point")
            var subPointList: List<String>? = null
            @SerializedName("title")
            var title: String? = null
            @SerializedName("type")
            var type: String? = null
            @SerializedName("vmorepro")
            var vmorePro: String? = null

            /**
             * Subscribed only when the "vmorepro" string is exactly "1", and the dates and other
             * fields are not consulted.
             */
            fun isSubscribe(): Boolean {
                return vmorePro == "1"
            }
        }

        /**
         * Entries come in the order the server sends them.
         */
        class OrderStatus {
            @SerializedName("name")
            var name: String? = null
            @SerializedName("value")
            var value: String? = null
            @SerializedName("faicon")
            var faicon: String? = null
        }

        class TellYourFriend {
            @SerializedName("link")
            var link: String? = null
            @SerializedName("qr_logo")
            var qrLogo: String? = null
            @SerializedName("how_it_works")
            var shareUrlList: List<HowItWorks>? = null

            /**
             * Takes the imgPath of the first entry whose langId matches exactly, which is
             * case-sensitive. The elvis applies to imgPath, so a matching entry with a null
             * imgPath also falls back to the first "en" entry. The result is null when neither
             * exists or shareUrlList is null. A null langId matches an entry whose langId is null.
             */
            fun getUrlByLangId(langId: String?): String? {
                return shareUrlList?.firstOrNull {
                    it.langId == langId
                }?.imgPath?: shareUrlList?.firstOrNull {
                    it.langId == "en"
                }?.imgPath
            }

            /**
             * One image per language, picked by getUrlByLangId.
             */
            class HowItWorks {
                @SerializedName("lang_id")
                var langId: String? = null
                @SerializedName("img_path")
                var imgPath: String? = null
            }
        }
    }
}
