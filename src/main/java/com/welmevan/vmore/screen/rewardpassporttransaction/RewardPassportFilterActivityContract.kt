/*
 * Pairs the filter screen with its presenter: getMemberType requests member types, and the view
 * receives the outcome through getMemberTypeSuccess, with a title and list, or through
 * getMemberTypeError.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.CategoryResponse

interface RewardPassportFilterActivityContract {
    interface View: BaseView {
        fun getMemberTypeSuccess(title: String?, list: List<CategoryResponse.Data.Category>?)
        fun getMemberTypeError(msg: String?)
    }

    interface Presenter {
        fun getMemberType()
    }
}
