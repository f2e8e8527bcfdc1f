/*
 * Builds a fixed list of four sort options, each pairing a sort key with a looked-up label.
 */
package com.welmevan.vmore.app

import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager

object BaseSort {
    /**
     * The list is built once, when BaseSort is first used, so it keeps the labels fetched at that
     * moment; it is mutable and shared by every caller.
     */
    val list: MutableList<CategoryResponse.Data.Category> = mutableListOf(
        CategoryResponse.Data.Category(
            "PRICE_DESC",LabelManager.getLabel("price:_high_to_low"),LabelManager.getLabel("price:_high_to_low")),
        CategoryResponse.Data.Category(
            "AZ_ASC",LabelManager.getLabel("name:_a-z"),LabelManager.getLabel("name:_a-z")),
        CategoryResponse.Data.Category(
            "PRICE_ASC",LabelManager.getLabel("price:_low_to_high"),LabelManager.getLabel("price:_low_to_high")),
        CategoryResponse.Data.Category(
            "AZ_DESC",LabelManager.getLabel("name:_z-a"),LabelManager.getLabel("name:_z-a"))
    )
}
