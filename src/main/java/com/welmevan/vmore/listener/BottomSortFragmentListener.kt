package com.welmevan.vmore.listener

/**
 * Callback that receives the chosen sort value, which may be null.
 */
interface BottomSortFragmentListener {
    fun applySort(sort : String?)
}
