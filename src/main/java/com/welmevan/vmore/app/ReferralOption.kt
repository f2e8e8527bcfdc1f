/*
 * Holds filter and sort choices for the referral list as category records. Their labels are looked
 * up through LabelManager once, when the object is first initialized.
 */
package com.welmevan.vmore.app

import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager

object ReferralOption {

    /**
     * Type filter choices, with "all" first. Only the free_user entry uses a label key that
     * differs from its id, namely "free".
     */
    val type:MutableList<CategoryResponse.Data.Category> = mutableListOf(
        CategoryResponse.Data.Category(
            id = "all",
            label = LabelManager.getLabel("all"),
            name = LabelManager.getLabel("all")
        ),
        CategoryResponse.Data.Category(
            id = "free_user",
            label = LabelManager.getLabel("free"),
            name = LabelManager.getLabel("free")
        ),
        CategoryResponse.Data.Category(
            id = "starter",
            label = LabelManager.getLabel("starter"),
            name = LabelManager.getLabel("starter")
        ),
        CategoryResponse.Data.Category(
            id = "basic",
            label = LabelManager.getLabel("basic"),
            name = LabelManager.getLabel("basic")
        )

    )

    /**
     * Both sort choices use nick_name and differ only in direction: A-Z maps to ASC and Z-A maps
     * to DESC.
     */
    val sort:MutableList<CategoryResponse.Data.Category> = mutableListOf(
        CategoryResponse.Data.Category(
            id = "A-Z",
            label = LabelManager.getLabel("name:_a-z"),
            name = LabelManager.getLabel("name:_a-z"),
            sort = "nick_name",
            order = "ASC"
        ),

        CategoryResponse.Data.Category(
            id = "Z-A",
            label = LabelManager.getLabel("name:_z-a"),
            name = LabelManager.getLabel("name:_z-a"),
            sort = "nick_name",
            order = "DESC"
        )

    )

}
