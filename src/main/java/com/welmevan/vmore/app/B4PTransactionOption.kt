/*
 * Supplies the status filter and sort choices for a transaction list. Each choice is a Category
 * built from a code string plus the same localized label passed twice. Labels are looked up once,
 * when the object is first accessed, so a later language change does not update them.
 */
package com.welmevan.vmore.app

import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager

object B4PTransactionOption {

    /**
     * Both lists are mutable and shared by the whole process, so a change made by one caller is
     * seen by every other.
     */
    val type : MutableList<CategoryResponse.Data.Category> = mutableListOf(
        CategoryResponse.Data.Category("", LabelManager.getLabel("all"), LabelManager.getLabel("all")),
        CategoryResponse.Data.Category("FAIL", LabelManager.getLabel("Fail"), LabelManager.getLabel("Fail")),
        CategoryResponse.Data.Category("MISSING_CONVERSION", LabelManager.getLabel("Missing Conversion"), LabelManager.getLabel("Missing Conversion")),
        CategoryResponse.Data.Category("PAID", LabelManager.getLabel("Paid"), LabelManager.getLabel("Paid")),
        CategoryResponse.Data.Category("PROCESSING", LabelManager.getLabel("Processing"), LabelManager.getLabel("Processing"))
    )

    val sort: MutableList<CategoryResponse.Data.Category> = mutableListOf(
        CategoryResponse.Data.Category("DATE_DESC", LabelManager.getLabel("date:_newest_to_oldest"), LabelManager.getLabel("date:_newest_to_oldest")),
        CategoryResponse.Data.Category("TITLE_ASC", LabelManager.getLabel("merchant_name:_a-z"),  LabelManager.getLabel("merchant_name:_a-z")),
        CategoryResponse.Data.Category("DATE_ASC", LabelManager.getLabel("date:_oldest_to_newest"),  LabelManager.getLabel("date:_oldest_to_newest")),
        CategoryResponse.Data.Category("TITLE_DESC", LabelManager.getLabel("merchant_name:_z-a"),  LabelManager.getLabel("merchant_name:_z-a"))
    )
}
