/*
 * Page sizes for each paged list, kept as strings: ten for most lists, twenty for notifications.
 */
package com.welmevan.vmore.app

object ItemPerPage {
    const val retailList = "10"
    const val referralList = "10"
    const val purchaseHistoryList = "10"
    const val walletHistory = "10"
    const val notifyList = "20"
}
