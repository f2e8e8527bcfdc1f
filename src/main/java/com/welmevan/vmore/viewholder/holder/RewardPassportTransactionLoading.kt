/*
 * Empty class implementing RewardPassportTransactionHolder, with no fields or methods.
 */
package com.welmevan.vmore.viewholder.holder

class RewardPassportTransactionLoading:RewardPassportTransactionHolder {
}
