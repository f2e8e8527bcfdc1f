/*
 * Builds cart, wishlist, checkout and payment requests and passes them to DataRepository,
 * returning its Retrofit Call. Requests keyed by a product or address id carry an spm signature:
 * the SHA-1 of the id followed by a fixed suffix, "url" for products and "text" for addresses.
 * Check, remove and quantity changes all go through updateProductCart and differ only in the
 * action and fields they set. Payment is sent as a flat form map, built from the optional
 * arguments plus the country and language cached in CacheManager.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.model.request.BaseRequest
import com.welmevan.vmore.model.request.CheckOutRequest
import com.welmevan.vmore.model.request.SaveCartRequest
import com.welmevan.vmore.model.request.UpdateAllCartRequest
import com.welmevan.vmore.model.request.UpdateCartRequest
import com.welmevan.vmore.model.request.VerifySecondaryPasswordRequest
import com.welmevan.vmore.model.request.VerifyVoucherCodeRequest
import com.welmevan.vmore.model.request.WishListRequest
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.model.response.NewPaymentResponse
import com.welmevan.vmore.model.response.OrderStatusResponse
import com.welmevan.vmore.model.response.VerifySecondaryPasswordResponse
import com.welmevan.vmore.model.response.VerifyVoucherCodeResponse
import com.welmevan.vmore.utils.hashWithAlgorithm
import com.welmevan.vmore.widget.CheckoutPointPaymentPanel
import retrofit2.Call

class CartPaymentInteractorImpl(val dataRepository: DataRepository) : CartPaymentInteractor {

    override fun getCartListing(): Call<CartListingResponse> {
        return dataRepository.cartListing(BaseRequest())
    }

    override fun getWishListing(): Call<CartListingResponse> {
        val wishListRequest = WishListRequest()
        return dataRepository.getWishlistListing(wishListRequest)
    }

    /**
     * saveProductCart and addCart build the same request: extraInfo here plays the part of type
     * there, and both end at saveProductCart.
     */
    override fun saveProductCart(
        productId: String?,
        extraInfo: String?,
        quantity: String?
    ): Call<BaseResponse> {

        val saveCartRequest = SaveCartRequest().apply {
            this.pid = productId
            // For productId "42", spm is the SHA-1 of "42url". A null id still hashes, as
            // "nullurl".
            this.spm = "${productId}url".hashWithAlgorithm("SHA-1")
            this.type = extraInfo
            this.quantity = quantity
        }
        return dataRepository.saveProductCart(saveCartRequest)
    }

    override fun addCart(
        productId: String?,
        quantity: String?,
        type: String?
    ): Call<BaseResponse> {

        val saveCartRequest = SaveCartRequest().apply {
            this.pid = productId
            this.quantity = quantity
            this.type = type
            this.spm = "${productId}url".hashWithAlgorithm("SHA-1")
        }
        return dataRepository.saveProductCart(saveCartRequest)
    }

    override fun updateProductWishList(
        pid: String?,
        wish: Boolean?
    ): Call<BaseResponse> {
        val wishListRequest = WishListRequest().apply {
            this.pid = pid
            this.spm = "${pid}url".hashWithAlgorithm("SHA-1")
        }

        // true goes to updateProductWishList, the same endpoint removeWish uses. false or null
        // goes to saveProductWishList.
        return if (wish == true)
            dataRepository.updateProductWishList(wishListRequest)
        else
            dataRepository.saveProductWishList(wishListRequest)
    }

    override fun checkProduct(cartId: String?, check: Boolean): Call<CartListingResponse> {
        val updateCartRequest = UpdateCartRequest().apply {
            this.cartId = cartId
            // Checked is sent as the text "1" or "0", not as a boolean.
            this.checked = if (check) "1" else "0"
            // An empty action leaves the line in place; removeProduct sends "remove" to the same
            // endpoint.
            this.action = ""
        }
        return dataRepository.updateProductCart(updateCartRequest)
    }

    override fun checkCategory(productType: String?, check: Boolean): Call<CartListingResponse> {
        // Unlike the per-line updates, no cartId or action is set; the rows are chosen by
        // productType.
        val updateCartRequest = UpdateAllCartRequest().apply {
            this.productType = productType
            this.checked = if (check) "1" else "0"

        }
        return dataRepository.updateAllProductCart(updateCartRequest)
    }

    override fun removeProduct(cartId: String?): Call<CartListingResponse> {
        val updateCartRequest = UpdateCartRequest().apply {
            this.cartId = cartId
            this.action = "remove"
        }
        return dataRepository.updateProductCart(updateCartRequest)
    }

    override fun updateProductQuantity(cartId: String?, quantity: String?): Call<CartListingResponse> {
        val updateCartRequest = UpdateCartRequest().apply {
            this.cartId = cartId
            // Quantity changes share the empty action with checkProduct, and checked is left
            // unset.
            this.action = ""
            this.quantity = quantity
        }
        return dataRepository.updateProductCart(updateCartRequest)
    }

    override fun checkout(addressId: String?): Call<CheckoutResponse> {
        val checkOutRequest = CheckOutRequest().apply {
            this.aid = addressId
            // Address ids are signed with the "text" suffix, like term pids, not with the "url"
            // suffix used for products.
            this.spm = "${addressId}text".hashWithAlgorithm("SHA-1")
        }
        return dataRepository.checkout(checkOutRequest)
    }

    override fun submitPayment(
        productType: String?,
        deliveryOption: List<String>?,
        preference: List<String>?,
        defaultShippingId: String?,
        defaultBillingId: String?,
        promoCode: String?,
        sid: String?,
        ewalletPayment: List<CheckoutPointPaymentPanel>?,
        totalDisc: String?,
        voucherType: String?,
        voucherCode: String?
    ): Call<NewPaymentResponse> {
        // Keys are the form field names sent to the repository. Each list item gets its own
        // indexed key, such as "delivery_option[0]".
        val fields = mutableMapOf<String, String>()
        // Country and language come from CacheManager, not from the arguments, and each is left
        // out when nothing is cached.
        CacheManager.getSelectedCountry()?.countryId?.let {
            fields["country_id"] = it
        }

        CacheManager.getSelectedLanguage()?.locale?.let {
            fields["lang_code"] = it
        }

        // Delivery options and preferences are sent only for "v_retail". For any other product
        // type both lists are dropped, even when given.
        if (productType == "v_retail") {
            deliveryOption?.forEachIndexed { index, s ->
                fields["delivery_option[$index]"] = s
            }
            preference?.forEachIndexed { index, s ->
                fields["preference[$index]"] = s
            }
        }

        productType?.let {
            fields["prd_type"] = it
        }

        defaultShippingId?.let {
            fields["default_shipping_id"] = it
        }

        defaultBillingId?.let {
            fields["default_billing_id"] = it
        }

        promoCode?.let {
            fields["promo_code"] = it
        }

        sid?.let {
            fields["sid"] = it
        }

        ewalletPayment?.let {
            // i counts only wallets that have an amount, so the indexes stay dense. Wallets A
            // (amount "10.00"), B (no amount) and C ("5.00") give index 0 for A and index 1 for C.
            var i = 0
            it.forEach { each ->
                each.getAmount()?.let {
                    fields["ewallet_type_id[$i]"] =
                        each.wallet?.ewalletTypeId.orEmpty()
                    // getAmount is read a second time here; "0.00" is used only if that second
                    // read returns null.
                    fields["pay_amount[$i]"] = each.getAmount() ?: "0.00"
                    i += 1
                }
            }
        }

        totalDisc?.let {
            fields["total_disc"] = it
        }

        voucherType?.let {
            fields["voucher_type"] = it
        }

        voucherCode?.let {
            fields["voucher_code"] = it
        }

        return dataRepository.submitPayment(fields)
    }

    override fun checkOrderStatus(orderNo: String?): Call<OrderStatusResponse> {
        // orderNo goes straight to the repository, with no request object or signature.
        return dataRepository.checkOrderStatus(orderNo)
    }

    override fun verifySecondaryPassword(secPassword: String?): Call<VerifySecondaryPasswordResponse> {
        val verifySecondaryPasswordRequest = VerifySecondaryPasswordRequest().apply {
            this.secondaryPassword = secPassword
        }
        return dataRepository.verifySecondaryPassword(verifySecondaryPasswordRequest)
    }

    override fun applyVoucherCode(vCode: String?): Call<VerifyVoucherCodeResponse> {
        val verifyVoucherCodeRequest = VerifyVoucherCodeRequest().apply {
            this.voucherCode = vCode
        }
        return dataRepository.verifyVoucherCode(verifyVoucherCodeRequest)
    }

    override fun removeWish(productId: String?): Call<BaseResponse> {
        val wishlistRequest = WishListRequest().apply {
            this.pid = productId
            this.spm ="${productId}url".hashWithAlgorithm("SHA-1")
        }
        // Removing a wish uses the same updateProductWishList endpoint that updateProductWishList
        // calls when wish is true.
        return dataRepository.updateProductWishList(wishlistRequest)
    }
}
