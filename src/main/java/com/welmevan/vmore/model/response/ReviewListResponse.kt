/*
 * Reviews arrive under data.reviews, and each ReviewItem mixes text fields with a list of photo
 * paths.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import com.welmevan.vmore.viewholder.holder.ProductReview
import com.welmevan.vmore.viewholder.holder.ReviewQuestionHolder

/**
 * Holds only the data wrapper around the review list.
 */
class ReviewListResponse : BaseResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("reviews")
        var reviewList: List<ReviewItem>? = null

        /**
         * One review; a row both on the product page and in the review and question list. rating
         * is a whole number as text, and imgPath holds up to three photo paths.
         */
        open class ReviewItem : ProductReview(), ReviewQuestionHolder {
            @SerializedName("nick_name")
            var nickName: String? = null

            @SerializedName("review")
            var review: String? = null

            /**
             * The rating is text, so a star count needs parsing, and a non-numeric value is not
             * caught here.
             */
            @SerializedName("rating")
            var rating: String? = null

            /**
             * Null when the key is absent, and nothing here caps the list's length.
             */
            @SerializedName("img_path")
            var imgPath: List<String>? = null
        }
    }
}
