/*
 * Groups string keys in one object; because each is a const val, it can be passed as an annotation
 * argument and is inlined into every caller at compile time.
 */
package com.welmevan.vmore.app

object DaggerConstant {
    /**
     * Every value must differ from all others used for the same purpose, since any lookup by
     * string treats two equal values as one key.
     */
    const val NAMED_RETAIL = "named_retail"
    const val NAMED_MAIN_ACTIVITY = "named_main_activity"
    /**
     * The five numbered keys follow one pattern, so adding a sixth needs a new constant with its
     * own distinct value.
     */
    const val NAMED_TUTORIAL_1 = "named_tutorial_1"
    const val NAMED_TUTORIAL_2 = "named_tutorial_2"
    const val NAMED_TUTORIAL_3 = "named_tutorial_3"
    const val NAMED_TUTORIAL_4 = "named_tutorial_4"
    const val NAMED_TUTORIAL_5 = "named_tutorial_5"
    /**
     * Changing any value here reaches only code recompiled against it, because const values are
     * copied into each call site.
     */
    const val NAMED_PENDING_FRAGMENT = "named_pending_fragment"
    const val NAMED_CANCEL_FRAGMENT = "named_cancel_fragment"
    const val NAMED_READY_FRAGMENT = "named_ready_fragment"
    const val NAMED_CONFIRM_FRAGMENT = "named_confirm_fragment"
    const val NAMED_DELIVERED_FRAGMENT = "named_delivered_fragment"
    const val NAMED_COMPLETED_FRAGMENT = "named_completed_fragment"
    const val NAMED_ALL_FRAGMENT = "named_all_fragment"
    const val NAMED_B4P_SHOPPING = "named_b4p_shopping"
    const val NAMED_B4P_TRAVEL = "named_b4p_travel"
    const val NAMED_TRANSACTION_VOUCHER_FRAGMENT = "named_transaction_voucher_fragment"
    const val NAMED_TRANSACTION_SHOPPING_FRAGMENT = "named_transaction_shopping_fragment"
    const val NAMED_TRANSACTION_TRAVEL_FRAGMENT = "named_transaction_travel_fragment"
    const val NAMED_B4P_FRAGMENT = "named_b4p_fragment"
    const val NAMED_LOCAL_VMORE = "named_gilocal_vmore"
    const val NAMED_LOCAL_REDEMPTION = "named_local_redemption"
    const val NAMED_GLOBAL_VMORE = "named_global_vmore"
    const val NAMED_GLOBAL_REDEMPTION = "named_global_redemption"
    const val NAMED_GLOBAL_LUXURY = "named_global_luxury"

    /**
     * The member and sort groups mirror each other as adapter, list and filter item keys.
     */
    const val NAMED_MEMBER_ADAPTER = "named_member_adapter"
    const val NAMED_MEMBER_LIST = "named_member_list"
    const val NAMED_MEMBER_FILTER_ITEM = "named_member_filter_item"
    const val NAMED_SORT_ADAPTER = "named_sort_adapter"
    const val NAMED_SORT_LIST = "named_sort_list"
    const val NAMED_SORT_FILTER_ITEM = "named_sort_filter_item"
    const val NAMED_PRODUCT_TYPE_FOR_LOCAL_VMORE = "named_product_type_for_local_vmore"
    const val NAMED_VMORE_LIST = "named_vmore_list"
    const val NAMED_REDEMPTION_LIST = "named_redemption_list"
    const val NAMED_PICKUP_NAME = "named_pickup_name"
    const val NAMED_PICKUP_ADDRESS = "named_pickup_address"
    const val NAMED_PRODUCT_ID = "named_product_id"
}
