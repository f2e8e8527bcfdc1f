/*
 * Groups compile-time constants: category codes and their "_ALL" defaults, price codes with a
 * separate TW member code, language codes, a history id, a promotion timer value, a delivery fee
 * and a price threshold. Const values are inlined where they are used, so any user must be
 * recompiled after a change.
 */
package com.welmevan.vmore.app

object DefaultConfig {
    const val spacialOfferCategory = "SCO"
    const val luxuryCategory = "LX"
    const val dealCategory = "VD"
    const val nearbyCategory = "VD_NB"
    const val bargainTravelCategory = "B4PT"
    const val bargainShoppingCategory = "B4PS"
    const val retailCategory = "VR"

    const val language = "en"

    const val historyId = "all"

    const val defaultNearbyCategory = "VD_NB_ALL"
    const val defaultDealCategory = "VD_ALL"
    const val defaultRetailCategory = "VR_ALL"

    const val vRetail = "v_retail"

    const val promoteTimerValue = 11000L

    const val deliveryFee = 3.0

    const val memberPriceCode = "VM"
    const val memberPriceCodeTW = "STR"

    const val priceThreshold = 30.0
    const val retailPriceCode = "RP"

    const val youziLangCode = "zh-TW"
}
