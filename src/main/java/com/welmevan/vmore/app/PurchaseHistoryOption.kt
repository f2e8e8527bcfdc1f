/*
 * Holds fixed filter and sort choices for the purchase history list, built as category records so
 * that both kinds of choice share one type. Labels are looked up through LabelManager only once,
 * when the object is first initialized, so a later change to the labels is not reflected here.
 */
package com.welmevan.vmore.app

import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager

object PurchaseHistoryOption {

    /**
     * Type filter choices, with "all" first. For each entry, the label and name use the same key
     * as the id. The list is mutable and held by a singleton, so any change to it is seen by every
     * later reader.
     */
    val type:MutableList<CategoryResponse.Data.Category> = mutableListOf(
        CategoryResponse.Data.Category(
            id = "all",
            label = LabelManager.getLabel("all"),
            name = LabelManager.getLabel("all")
        ),
        CategoryResponse.Data.Category(
            id = "b4p_voucher",
            label = LabelManager.getLabel("b4p_voucher"),
            name = LabelManager.getLabel("b4p_voucher")
        ),
        CategoryResponse.Data.Category(
            id = "marketplace",
            label = LabelManager.getLabel("marketplace"),
            name = LabelManager.getLabel("marketplace")
        ),
        CategoryResponse.Data.Category(
            id = "redemption",
            label = LabelManager.getLabel("redemption"),
            name = LabelManager.getLabel("redemption")
        ),
        CategoryResponse.Data.Category(
            id = "membership",
            label = LabelManager.getLabel("membership"),
            name = LabelManager.getLabel("membership")
        )
    )

    /**
     * Each sort choice pairs a field with a direction: DATE_ASC gives sort doc_date with order
     * ASC, and TITLE_DESC gives merchant_name with DESC. In this file, only these entries set sort
     * and order.
     */
    val sort:MutableList<CategoryResponse.Data.Category> = mutableListOf(
        CategoryResponse.Data.Category(
            id = "DATE_DESC",
            label = LabelManager.getLabel("date:_newest_to_oldest"),
            name = LabelManager.getLabel("date:_newest_to_oldest"),
            sort = "doc_date",
            order = "DESC"
        ),
        CategoryResponse.Data.Category(
            id = "DATE_ASC",
            label = LabelManager.getLabel("date:_oldest_to_newest"),
            name = LabelManager.getLabel("date:_oldest_to_newest"),
            sort = "doc_date",
            order = "ASC"
        ),
        CategoryResponse.Data.Category(
            id = "TITLE_ASC",
            label = LabelManager.getLabel("merchant_name:_a-z"),
            name = LabelManager.getLabel("merchant_name:_a-z"),
            sort = "merchant_name",
            order = "ASC"
        ),
        CategoryResponse.Data.Category(
            id = "TITLE_DESC",
            label = LabelManager.getLabel("merchant_name:_z-a"),
            name = LabelManager.getLabel("merchant_name:_z-a"),
            sort = "merchant_name",
            order = "DESC"
        )
    )

}
