/*
 * Loads a product's reviews or questions through the interactor and passes the result to the view.
 * Both calls enqueue a request and act in onSuccess: a null response or list leaves the view
 * untouched, an empty list calls emptyData, and otherwise the items go to the matching show
 * method.
 */
package com.welmevan.vmore.screen.product

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.model.response.QuestionListResponse
import com.welmevan.vmore.model.response.ReviewListResponse
import com.welmevan.vmore.viewholder.holder.ReviewQuestionHolder

class ReviewQuestionActivityPresenterImpl(private val productInteractor: ProductInteractor, var view: ReviewQuestionActivityContract.View) : ReviewQuestionActivityContract.Presenter {

    override fun getReviewList(productId: String?) {
        productInteractor.getReviewList(productId).enqueue(object : ResponseCallback<ReviewListResponse>(view) {
            override fun onSuccess(baseResponse: ReviewListResponse?) {
                // Reviews sit under data.reviewList, while questions below sit directly under
                // dataList.
                baseResponse?.data?.reviewList?.let {
                    if(it.isEmpty()) {
                        view.emptyData()
                    } else {
                        // Items are copied one by one into a fresh list typed as
                        // ReviewQuestionHolder, so the view receives the holder type; three
                        // reviews give a three-item list.
                        val newList = arrayListOf<ReviewQuestionHolder>()
                        it.forEach {
                            newList.add(it)
                        }
                        view.showReviewList(newList)
                    }
                }
            }

            override fun onError(baseResponse: ReviewListResponse?) {

            }

        })
    }

    override fun getQuestionList(countryId: String?, productId: String?) {
        productInteractor.getQuestionList(countryId, productId).enqueue(object : ResponseCallback<QuestionListResponse>(view) {
            override fun onSuccess(baseResponse: QuestionListResponse?) {
                baseResponse?.dataList?.let {
                    if(it.isEmpty()) {
                        view.emptyData()
                    } else {
                        val newList = arrayListOf<ReviewQuestionHolder>()
                        it.forEach {
                            newList.add(it)
                        }
                        view.showQuestionList(newList)
                    }
                }
            }

            override fun onError(baseResponse: QuestionListResponse?) {

            }

        })
    }

}
