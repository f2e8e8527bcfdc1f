/*
 * Presenter for the product detail screen: each method starts an interactor request with enqueue
 * and a ResponseCallback bound to the view, then routes success, error or server error to the
 * matching view method. getProduct turns the detail response into an ordered list of row holders
 * for the adapter. The cart, wishlist, review and question calls only report their outcome to the
 * view. calculateRatingScore is plain arithmetic with no request. The cart and wish listings are
 * delegated to the base presenter using the cart interactor.
 */
package com.welmevan.vmore.screen.product

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.enum_.AddCartType
import com.welmevan.vmore.enum_.ReviewQuestionType
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.model.response.ProductPageResponse
import com.welmevan.vmore.model.response.ReviewListResponse
import com.welmevan.vmore.model.response.SubmitQuestionResponse
import com.welmevan.vmore.model.response.SubmitReviewResponse
import com.welmevan.vmore.viewholder.holder.ProductBrief
import com.welmevan.vmore.viewholder.holder.ProductDescription
import com.welmevan.vmore.viewholder.holder.ProductDetailHolder
import com.welmevan.vmore.viewholder.holder.ProductQASubmit
import com.welmevan.vmore.viewholder.holder.ProductReviewSubmit
import com.welmevan.vmore.viewholder.holder.ProductSection
import com.welmevan.vmore.viewholder.holder.ProductVoucherBrief
import com.welmevan.vmore.viewholder.holder.RelatedProductList

class ProductDetailActivityPresenterImpl
constructor(private val cartPaymentInteractor: CartPaymentInteractor, private val productInteractor: ProductInteractor,
            var mView: ProductDetailActivityContract.View) :
        BasePresenterImpl(mView), ProductDetailActivityContract.Presenter {
    // isVoucher selects the voucher brief row over the standard one; extraVoucherItem supplies the
    // min and max unit prices, which are used only by the voucher row and are null when it is
    // null.
    override fun getProduct(pid: String?, isVoucher: Boolean, extraVoucherItem: ProductListingResponse.Data.Product?) {
        productInteractor.getProduct(pid).enqueue(object : ResponseCallback<ProductDetailResponse>(mView) {
            override fun onSuccess(baseResponse: ProductDetailResponse?) {
                // Reviews and questions are gathered into their own lists first so they can be
                // placed after their section headers below.
                val productHolderList = ArrayList<ProductDetailHolder>()
                val productReviewItemList = ArrayList<ProductDetailHolder>()
                baseResponse?.data?.review?.reviewList?.forEach { productReviewItemList.add(it) }
                val productQuestionList = ArrayList<ProductDetailHolder>()
                // Each question receives the product's company name before being queued for
                // display.
                baseResponse?.data?.questionList?.forEach { it.companyName = baseResponse.data?.product?.companyName; productQuestionList.add(it) }


                // Exactly one brief row heads the list; the voucher row takes its unit prices from
                // vmorePrice() and a voucher group name, while the standard row takes the
                // converted currency symbol.
                if (isVoucher) {
                    productHolderList.add(ProductVoucherBrief(baseResponse?.data?.product, baseResponse?.data?.imageList as? MutableList<ProductPageResponse.Data.Img>, baseResponse?.data?.priceList as MutableList<ProductPageResponse.Data.Price>,
                            baseResponse.data?.review?.totalReviews, baseResponse.data?.review?.roundDownRating, extraVoucherItem?.minUnitPrice, extraVoucherItem?.globalMinUnitPrice, extraVoucherItem?.maxUnitPrice, extraVoucherItem?.globalMaxUnitPrice,
                            baseResponse.data?.vmorePrice()?.unitPrice, baseResponse.data?.vmorePrice()?.globalUnitPrice, baseResponse.data?.product?.remark, baseResponse.data?.isWishList(), baseResponse.data?.product?.voucherGroupName))
                } else {
                    productHolderList.add(ProductBrief(baseResponse?.data?.product, baseResponse?.data?.imageList as? MutableList<ProductPageResponse.Data.Img>,
                            baseResponse?.data?.priceList as MutableList<ProductPageResponse.Data.Price>,
                            baseResponse.data?.review?.totalReviews, baseResponse.data?.review?.roundDownRating, baseResponse.data?.product?.remark, baseResponse.data?.isWishList(), baseResponse.data?.convertedCurrencySymbol))
                }

                // A description row is added only when the product is present; fullDesc receives
                // the long description as well.
                baseResponse.data?.product?.let {
                    val desc = ProductPageResponse.Data.Desc()
                    desc.shortDesc = it.shortDesc
                    desc.longDesc = it.longDesc
                    desc.fullDesc = it.longDesc
                    productHolderList.add(ProductDescription(desc))
                }
                // Row order after the brief: description, review header, reviews, review prompt,
                // question header, questions, ask prompt, related products.
                productHolderList.add(ProductSection(ReviewQuestionType.REVIEW))
                productHolderList.addAll(productReviewItemList)
                // The review prompt is added only when there are no reviews, so the flag passed
                // here is false whenever it is added.
                if (productReviewItemList.size == 0) productHolderList.add(ProductReviewSubmit(productReviewItemList.size > 0))
                productHolderList.add(ProductSection(ReviewQuestionType.QUESTION))
                productHolderList.addAll(productQuestionList)
                // The ask prompt is always added, flagged true when at least one question exists.
                productHolderList.add(ProductQASubmit(productQuestionList.size > 0))
                // Related products come from newestProductList; the safe cast gives null if it is
                // not a mutable list.
                productHolderList.add(RelatedProductList(baseResponse.data?.newestProductList as? MutableList<ProductDetailResponse.Data.NewestProduct>))
                // The assembled rows and the raw data are handed to the view together.
                this@ProductDetailActivityPresenterImpl.mView.showProductDetails(productHolderList, baseResponse.data)
            }

            override fun onError(baseResponse: ProductDetailResponse?) {
                this@ProductDetailActivityPresenterImpl.mView.errorRetrieveProduct(baseResponse?.message)
            }

            override fun internalServerError() {
                this@ProductDetailActivityPresenterImpl.mView.serverErrorRetriveProduct()
            }
        })
    }

    override fun saveProductCart(pid: String?, type: AddCartType?, quantity: String?, currencySymbol: String?, unitPrice: String?) {
        cartPaymentInteractor.saveProductCart(pid, type?.title, quantity).enqueue(object : ResponseCallback<BaseResponse>(mView) {
            override fun onSuccess(baseResponse: BaseResponse?) {
                // Only ADD_CART and BUY_NOW get a success callback; any other value, including
                // null, leaves the view without one.
                when (type) {
                    AddCartType.ADD_CART -> {
                        // The quantity, currency symbol and unit price passed in are echoed back
                        // to the view unchanged.
                        this@ProductDetailActivityPresenterImpl.mView.addCartSuccess(quantity, currencySymbol, unitPrice)
                    }
                    AddCartType.BUY_NOW -> {
                        this@ProductDetailActivityPresenterImpl.mView.buyNowSuccess()
                    }
                }
            }

            // Failures of both add-to-cart and buy-now go to addCartFailed.
            override fun onError(baseResponse: BaseResponse?) {
                this@ProductDetailActivityPresenterImpl.mView.addCartFailed(baseResponse?.message)
            }

        })
    }

    override fun submitReview(productId: String?, productName: String?, memberName: String?, memberEmail: String?, rating: String?, review: String?) {
        productInteractor.submitReview(productId, productName, memberName, memberEmail, rating, review).enqueue(object : ResponseCallback<SubmitReviewResponse>(mView) {
            override fun onSuccess(baseResponse: SubmitReviewResponse?) {
                this@ProductDetailActivityPresenterImpl.mView.submitReviewSuccess(baseResponse?.message)
            }

            override fun onError(baseResponse: SubmitReviewResponse?) {
                // Review and question failures share submitError, so the view cannot tell them
                // apart by callback alone.
                this@ProductDetailActivityPresenterImpl.mView.submitError(baseResponse?.message)
            }
        })
    }

    override fun submitQuestion(companyId: String?, productId: String?, productName: String?, memberName: String?, memberEmail: String?, question: String?) {
        productInteractor.submitQuestion(companyId, productId, productName, memberName, memberEmail, question).enqueue(object : ResponseCallback<SubmitQuestionResponse>(mView) {
            override fun onSuccess(baseResponse: SubmitQuestionResponse?) {
                this@ProductDetailActivityPresenterImpl.mView.submitQuestionSuccess(baseResponse?.message)
            }

            override fun onError(baseResponse: SubmitQuestionResponse?) {
                this@ProductDetailActivityPresenterImpl.mView.submitError(baseResponse?.message)
            }
        })
    }

    // Sums the ratings that are not null and integer-divides by the full list size, so null
    // ratings still count in the divisor: ratings 5, 4 and null give 9 / 3 = "3". A null or empty
    // list gives "0".
    override fun calculateRatingScore(rateList: List<ReviewListResponse.Data.ReviewItem>?): String {
        var totalScale = 0
        rateList?.forEachIndexed { _, reviewItem -> if (reviewItem.rating != null) totalScale += reviewItem.rating?.toInt()!! }
        return (if (rateList != null && rateList.isNotEmpty()) totalScale / rateList.size else totalScale).toString()
    }

    override fun updateWishList(pid: String?, isWish: Boolean?) {
        cartPaymentInteractor.updateProductWishList(pid, isWish).enqueue(object : ResponseCallback<BaseResponse>(mView) {
            override fun onSuccess(baseResponse: BaseResponse?) {
                this@ProductDetailActivityPresenterImpl.mView.onWishSuccess()
            }

            override fun onError(baseResponse: BaseResponse?) {
                this@ProductDetailActivityPresenterImpl.mView.onWishError(baseResponse?.message)
            }
        })
    }

    override fun getCartListing() {
        // Delegates to the base presenter, passing this presenter's cart interactor.
        super.getCartListing(cartPaymentInteractor)
    }

    override fun getWishListing() {
        super.getWishListing(cartPaymentInteractor)
    }

}
