/*
 * Builds the fixed retail price filters as category entries, each pairing a LabelManager label
 * with lower and upper bounds held as strings.
 */
package com.welmevan.vmore.app

import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.utils.LabelManager

class RetailPriceList {

    /**
     * Holds five ascending ranges. Neighbours share a boundary, for example 100 ends the first and
     * starts the second, and the last range uses "above" as its upper bound.
     */
    val list = mutableListOf<ProductCategoryResponse.Data>()

    /**
     * Labels are looked up once here, so LabelManager must already be filled.
     */
    init {
        list.add(
            ProductCategoryResponse.Data(
                LabelManager.getLabel("price_below_100"),
                "1", "100"
            )
        )
        list.add(
            ProductCategoryResponse.Data(
                LabelManager.getLabel("price_between_100_and_200"),
                "100", "200"
            )
        )
        list.add(
            ProductCategoryResponse.Data(
                LabelManager.getLabel("price_between_200_and_300"),
                "200", "300"
            )
        )
        list.add(
            ProductCategoryResponse.Data(
                LabelManager.getLabel("price_between_300_and_400"),
                "300", "400"
            )
        )
        list.add(
            ProductCategoryResponse.Data(LabelManager.getLabel("price_above_400"),
                "400", "above"
            )
        )
    }
}
