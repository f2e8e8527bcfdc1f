/*
 * Declares the product catalogue calls: paged listings of products, special offers, deals and
 * nearby items, product detail, category filters, search, reviews and questions. The listing
 * methods take a nullable page number plus a category filter, and the product and deal listings
 * also take price bounds and a sort. submitReview is overloaded. One form sends review text with
 * member details; the other sends a rating with a list of Files and returns only a BaseResponse.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.model.response.ProductSearchResponse
import com.welmevan.vmore.model.response.QuestionListResponse
import com.welmevan.vmore.model.response.ReviewListResponse
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.model.response.SubmitQuestionResponse
import com.welmevan.vmore.model.response.SubmitReviewResponse
import java.io.File
import retrofit2.Call

interface ProductInteractor {
    /**
     * The price bounds and sort are strings, so formatting them is up to the caller.
     */
    fun getProductListing(
        page: Int?,
        categoryCode: String?,
        minPrice: String?,
        maxPrice: String?,
        sort: String?,
    ): Call<ProductListingResponse>

    /**
     * Filters by categoryId, while the product, deal and nearby listings filter by categoryCode.
     */
    fun getSpecialOfferListing(
        page: Int?,
        categoryId: String?,
    ):
            Call<SpecialOfferListingResponse>

    fun getB4PListing(page: Int?, categoryId: String?): Call<B4PListingResponse>

    fun getDealListing(
        page: Int?,
        categoryCode: String?,
        minPrice: String?,
        maxPrice: String?,
        sort: String?,
    ):
            Call<DealListingResponse>

    /**
     * Returns the same DealListingResponse type as getDealListing, but takes no price or sort
     * filters.
     */
    fun getNearbyListing(page: Int?, categoryCode: String?): Call<DealListingResponse>
    fun getProduct(productId: String?): Call<ProductDetailResponse>
    fun getFilterCategory(): Call<ProductCategoryResponse>
    fun searchProduct(key: String?, page: Int?): Call<ProductSearchResponse>
    /**
     * The two overloads differ in parameter count and in the List<File> type, so calls with named
     * arguments must use the names of the form they mean.
     */
    fun submitReview(
        productId: String?,
        productName: String?,
        memberName: String?,
        memberEmail: String?,
        rating: String?,
        review: String?,
    ):
            Call<SubmitReviewResponse>

    fun getReviewList(productId: String?): Call<ReviewListResponse>

    /**
     * Needs a countryId, unlike getReviewList, which takes only the product id.
     */
    fun getQuestionList(countryId: String?, productId: String?): Call<QuestionListResponse>
    /**
     * Takes a companyId, which neither review form takes.
     */
    fun submitQuestion(
        companyId: String?,
        productId: String?,
        productName: String?,
        memberName: String?,
        memberEmail: String?,
        question: String?,
    ): Call<SubmitQuestionResponse>


    /**
     * The only method here that takes files; fileList may be null.
     */
    fun submitReview(
        itemId: String?,
        productMasterId: String?,
        name: String?,
        email: String?,
        rating: String?,
        ratingText: String?,
        fileList: List<File>?
    ): Call<BaseResponse>
}
