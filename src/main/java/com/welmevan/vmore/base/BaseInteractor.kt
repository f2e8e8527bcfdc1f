/*
 * Declares the cart-listing request as an unexecuted Retrofit Call.
 */
package com.welmevan.vmore.base

import com.welmevan.vmore.model.response.CartListingResponse
import retrofit2.Call

interface BaseInteractor {
    fun getCartListing(): Call<CartListingResponse>
}
