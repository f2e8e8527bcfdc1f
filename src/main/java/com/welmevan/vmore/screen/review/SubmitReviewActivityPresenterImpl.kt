/*
 * Forwards a review submission to ProductInteractor and routes the asynchronous reply back to the
 * view. The request is enqueued, and the ResponseCallback overrides hand the resulting
 * BaseResponse to submitSuccess or submitError. The view reference is shared with
 * BasePresenterImpl and with the callback, both of which receive it in their constructors.
 */
package com.welmevan.vmore.screen.review

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.screen.review.SubmitReviewActivityContract.Presenter
import com.welmevan.vmore.screen.review.SubmitReviewActivityContract.View
import java.io.File

class SubmitReviewActivityPresenterImpl(
    private val productInteractor: ProductInteractor,
    val view: View
) : BasePresenterImpl(view), Presenter {
    override fun submitReview(
        itemId: String?,
        productMasterId: String?,
        name: String?,
        email: String?,
        rating: String?,
        ratingText: String?,
        fileList: List<File>?
    ) {
        // Arguments are passed through unchanged and in contract order; no validation happens
        // here, so empty names, emails or ratings reach the interactor as they are.
        productInteractor.submitReview(
            itemId, productMasterId, name, email, rating, ratingText, fileList
        )
            .enqueue(object : ResponseCallback<BaseResponse?>(view) {
                override fun onSuccess(baseResponse: BaseResponse?) {
                    view.submitSuccess(baseResponse)
                }

                override fun onError(baseResponse: BaseResponse?) {
                    view.submitError(baseResponse)
                }
            })
    }
}
