/*
 * Turns product, listing, review and question calls into DataRepository calls. Where the
 * repository takes a request object it fills one; where it takes plain values it passes the
 * arguments straight through. Every method returns the Retrofit Call unexecuted, so the caller
 * decides when to execute or enqueue it and handles the typed response. Methods keyed by a product
 * or category id also set spm to the hashWithAlgorithm result, with "SHA-1", of that id followed
 * by "url", worked out fresh on each call. The class keeps no state besides the repository it is
 * given.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.model.request.BaseRequest
import com.welmevan.vmore.model.request.ProductListingRequest
import com.welmevan.vmore.model.request.ProductRequest
import com.welmevan.vmore.model.request.ProductSearchRequest
import com.welmevan.vmore.model.request.SpecialOfferListingRequest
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
import com.welmevan.vmore.utils.hashWithAlgorithm
import java.io.File
import retrofit2.Call

class ProductInteractorImpl(private val dataRepository: DataRepository) : ProductInteractor {

    /**
     * Only the keyword goes into the request body. Page travels beside it as a separate repository
     * argument, so a null page is handed on as it is.
     */
    override fun searchProduct(key: String?, page: Int?): Call<ProductSearchResponse> {
        return dataRepository.searchProduct(ProductSearchRequest().apply {
            this.keyword = key
        }, page)
    }

    override fun getProduct(pid: String?): Call<ProductDetailResponse> {
        return dataRepository.getProduct(ProductRequest().apply {
            this.pid = pid
            // spm comes from the same pid: for pid "123" the string "123url" is hashed. A null pid
            // is put into the template as the text "null", so "nullurl" is hashed.
            spm = "${pid}url".hashWithAlgorithm("SHA-1")
        })
    }

    /**
     * This overload carries product and member fields as plain strings and yields a
     * SubmitReviewResponse. The overload at the end adds a file list and yields a BaseResponse, so
     * the argument list picks which repository method runs.
     */
    override fun submitReview(
        productId: String?,
        productName: String?,
        memberName: String?,
        memberEmail: String?,
        rating: String?,
        review: String?
    ): Call<SubmitReviewResponse> {
        return dataRepository.submitReview(productId, productName, memberName, memberEmail, rating, review)
    }

    override fun submitQuestion(
        companyId: String?,
        productId: String?,
        productName: String?,
        memberName: String?,
        memberEmail: String?,
        question: String?
    ): Call<SubmitQuestionResponse> {
        return dataRepository.submitQuestion(
            companyId,
            productId,
            productName,
            memberName,
            memberEmail,
            question
        )
    }

    override fun getReviewList(productId: String?): Call<ReviewListResponse> {
        return dataRepository.getReviewList(productId)
    }

    override fun getQuestionList(countryId: String?, productId: String?): Call<QuestionListResponse> {
        return dataRepository.getQuestionList(countryId, productId)
    }

    override fun getFilterCategory(): Call<ProductCategoryResponse> {
        // The category list is fetched with an empty BaseRequest, so no filter values are sent
        // from here.
        return dataRepository.getProductCategoryList(BaseRequest())
    }

    override fun getSpecialOfferListing(page: Int?, categoryId: String?): Call<SpecialOfferListingResponse> {
        // Special offers use their own request type, while the B4P, product, deal and nearby
        // listings below share ProductListingRequest. In each of them the category id is stored in
        // pid.
        return dataRepository.getSpecialOfferListing(page, SpecialOfferListingRequest().apply {
            pid = categoryId
            spm = "${categoryId}url".hashWithAlgorithm("SHA-1")
        })
    }

    override fun getB4PListing(page: Int?, categoryId: String?): Call<B4PListingResponse> {
        return dataRepository.getB4PListing(page, ProductListingRequest().apply {
            pid = categoryId
            spm = "${categoryId}url".hashWithAlgorithm("SHA-1")
        })
    }

    /**
     * The price bounds and sort are passed on as strings without checks, so a null or inverted
     * range reaches the repository unchanged.
     */
    override fun getProductListing(page: Int?, categoryCode: String?, minPrice: String?, maxPrice: String?, sort: String?): Call<ProductListingResponse> {
        return dataRepository.getProductListing(page, ProductListingRequest().apply {
            pid = categoryCode
            spm = "${categoryCode}url".hashWithAlgorithm("SHA-1")
            this.minPrice = minPrice
            this.maxPrice = maxPrice
            this.sort = sort
        })
    }

    override fun getDealListing(page: Int?, categoryCode: String?, minPrice: String?, maxPrice: String?, sort: String?): Call<DealListingResponse> {
        // Builds the same request as getProductListing. Only the repository method and the
        // DealListingResponse result differ.
        return dataRepository.getDealListing(page, ProductListingRequest().apply {
            pid = categoryCode
            spm = "${categoryCode}url".hashWithAlgorithm("SHA-1")
            this.minPrice = minPrice
            this.maxPrice = maxPrice
            this.sort = sort
        })
    }

    /**
     * The nearby listing sets only pid and spm, so price and sort stay at the request's defaults.
     * It returns the same DealListingResponse type as the deal listing.
     */
    override fun getNearbyListing(page: Int?, categoryCode: String?): Call<DealListingResponse> {
        return dataRepository.getNearbyListing(page, ProductListingRequest().apply {
            pid = categoryCode
            spm = "${categoryCode}url".hashWithAlgorithm("SHA-1")
        })
    }

    /**
     * The optional file list goes to the repository untouched, whether it is null, empty or full.
     */
    override fun submitReview(
        itemId: String?,
        productMasterId: String?,
        name: String?,
        email: String?,
        rating: String?,
        ratingText: String?,
        fileList: List<File>?
    ): Call<BaseResponse> {
        return dataRepository.submitReview(itemId, productMasterId, name, email, rating, ratingText, fileList)
    }
}
