/*
 * Declares the cart, wishlist, checkout and payment calls. Per-line and per-category cart edits
 * return a CartListingResponse, so the refreshed cart comes back with the reply. Adding to the
 * cart and changing the wishlist return only a BaseResponse.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.model.response.NewPaymentResponse
import com.welmevan.vmore.model.response.OrderStatusResponse
import com.welmevan.vmore.model.response.VerifySecondaryPasswordResponse
import com.welmevan.vmore.model.response.VerifyVoucherCodeResponse
import com.welmevan.vmore.widget.CheckoutPointPaymentPanel
import retrofit2.Call

interface CartPaymentInteractor {
    fun getCartListing(): Call<CartListingResponse>

    fun getWishListing(): Call<CartListingResponse>

    /**
     * saveProductCart and addCart build the same request in the implementation and reach the same
     * repository method.
     */
    fun saveProductCart(
        pid: String?,
        extraInfo: String?,
        quantity: String?
    ): Call<BaseResponse>

    fun addCart(
        pid: String?,
        quantity: String?,
        type: String?
    ): Call<BaseResponse>

    /**
     * In the implementation, true and false go to different repository endpoints, and null is
     * treated like false.
     */
    fun updateProductWishList(
        pid: String?,
        wish: Boolean?
    ): Call<BaseResponse>

    /**
     * Each line is addressed by its cartId, not by its product id.
     */
    fun checkProduct(cartId: String?, check: Boolean): Call<CartListingResponse>
    fun removeProduct(cartId: String?): Call<CartListingResponse>
    fun updateProductQuantity(cartId: String?, quantity: String?): Call<CartListingResponse>

    fun checkout(addressId: String?): Call<CheckoutResponse>
    /**
     * Any of these may be null, and null ones are left out of the form. deliveryOption and
     * preference are used only when productType is "v_retail".
     */
    fun submitPayment(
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
    ): Call<NewPaymentResponse>

    fun checkOrderStatus(orderNo: String?): Call<OrderStatusResponse>
    fun verifySecondaryPassword(secPassword: String?): Call<VerifySecondaryPasswordResponse>
    fun applyVoucherCode(vCode: String?): Call<VerifyVoucherCodeResponse>

    fun removeWish(productId: String?): Call<BaseResponse>
    /**
     * Sets the checked flag for a whole product type instead of for one cartId.
     */
    fun checkCategory(productType: String?, isChecked: Boolean): Call<CartListingResponse>
}
