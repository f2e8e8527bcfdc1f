/*
 * Builds the cart-listing Call from the repository with a default BaseRequest; nothing is sent
 * until the caller enqueues or executes it.
 */
package com.welmevan.vmore.base

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.model.request.BaseRequest
import com.welmevan.vmore.model.response.CartListingResponse
import retrofit2.Call

open class BaseInteractorImpl(var dataRepository: DataRepository) : BaseInteractor {

    override fun getCartListing(): Call<CartListingResponse> {
        return dataRepository.cartListing(BaseRequest())
    }

}
