/*
 * Fetches B4P travel and shopping history through ProfileInteractor and delivers each successful
 * response to the view. Each list keeps its own pending Retrofit call. Starting a new request for
 * a list cancels that list's previous call first, so the two lists load independently.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.B4PHistoryResponse

import retrofit2.Call

class B4PTransactionDetailActivityPresenterImpl(
    private val profileInteractor: ProfileInteractor,var view:B4PTransactionDetailActivityContract.View):B4PTransactionDetailActivityContract.Presenter {
    /**
     * The call currently in flight for the travel list, or null before the first request.
     */
    var travelInteractor: Call<B4PHistoryResponse>?=null
    var shoppingInteractor: Call<B4PHistoryResponse>?=null
    override fun getB4PTravelList(status: String?,sortBy:String?) {
        travelInteractor?.cancel()
        travelInteractor=profileInteractor.getB4PTravelList(status,sortBy)
        travelInteractor?.enqueue(object :ResponseCallback<B4PHistoryResponse>(view){
            override fun onSuccess(baseResponse: B4PHistoryResponse?) {
                view.showTravelList(baseResponse)
            }

            // Loading state and error responses are not acted on, so the view only hears about
            // successful responses.
            override fun showLoadingState(show: Boolean) {

            }

            override fun onError(baseResponse: B4PHistoryResponse?) {

            }

        })
    }

    override fun getB4PShoppingList(status: String?, sortBy: String?) {
        shoppingInteractor?.cancel()
        shoppingInteractor=profileInteractor.getB4PShoppingList(status,sortBy)
        shoppingInteractor?.enqueue(object :ResponseCallback<B4PHistoryResponse>(view){
            override fun onSuccess(baseResponse: B4PHistoryResponse?) {
                view.showShoppingList(baseResponse)
            }

            override fun showLoadingState(show: Boolean) {

            }

            override fun onError(baseResponse: B4PHistoryResponse?) {

            }

        })
    }

}
