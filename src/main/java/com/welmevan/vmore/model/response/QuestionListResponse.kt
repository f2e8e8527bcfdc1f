/*
 * Parses data straight into a list of Data rows. A missing key leaves dataList null, and an empty
 * array gives an empty list.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.ProductQA
import com.welmevan.vmore.viewholder.holder.ReviewQuestionHolder

/**
 * The question list sits directly under "data".
 */
class QuestionListResponse : BaseResponse() {
    @SerializedName("data")
    var dataList: List<Data>? = null

    /**
     * One question with its answer; a row both on the product page and in the review and question
     * list. companyName may also be set by the app from the product.
     */
    open class Data : ProductQA(), ReviewQuestionHolder {
        @SerializedName("question")
        var question: String? = null

        @SerializedName("answer")
        var answer: String? = null

        /**
         * Open so that a subclass can supply its own member name in place of the parsed one.
         */
        @SerializedName("member_name")
        open var memberName: String? = null

        @SerializedName("company_name")
        var companyName: String? = null

        /**
         * updated_at stays the server's string, and nothing here parses or formats the date.
         */
        @SerializedName("updated_at")
        var updatedAt: String? = null
    }
}
