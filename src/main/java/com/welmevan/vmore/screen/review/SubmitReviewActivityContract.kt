/*
 * MVP contract for the review screen: the activity hands raw form values to Presenter and receives
 * the outcome through View's two callbacks.
 */
package com.welmevan.vmore.screen.review

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.BaseResponse
import java.io.File

interface SubmitReviewActivityContract {
    /**
     * Every argument is nullable; rating is the RateBox's string value, and fileList may be empty
     * when no image was attached.
     */
    interface Presenter : BasePresenter {
        fun submitReview(
            itemId: String?,
            productMasterId: String?,
            name: String?,
            email: String?,
            rating: String?,
            ratingText: String?,
            fileList: List<File>?
        )
    }

    interface View : BaseView {
        fun submitSuccess(baseResponse: BaseResponse?)
        fun submitError(baseResponse: BaseResponse?)
    }
}
