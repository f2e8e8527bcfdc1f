/*
 * Transaction status categories, each holding a lowercase string in value, such as "to-ship" or
 * "all".
 */
package com.welmevan.vmore.enum_

enum class TransactionStatusType(val value: String) {
    CATEGORY_TO_SHIP("to-ship"),
    CATEGORY_TO_RECEIVE("to-receive"),
    CATEGORY_TO_PICKUP("to-pickup"),
    CATEGORY_COMPLETED("completed"),
    CATEGORY_ALL("all")
}
