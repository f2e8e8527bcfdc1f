/*
 * Pairs a presenter that fetches a product's reviews or questions with a view that receives them
 * as holder lists, or an empty-data signal.
 */
package com.welmevan.vmore.screen.product

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.viewholder.holder.ReviewQuestionHolder

interface ReviewQuestionActivityContract {

    interface Presenter {

        fun getReviewList(productId: String?)

        fun getQuestionList(countryId: String?, productId: String?)


    }

    interface View : BaseView {

        fun showQuestionList(data: List<ReviewQuestionHolder>)

        fun showReviewList(data: List<ReviewQuestionHolder>)

        fun emptyData()

    }

}
