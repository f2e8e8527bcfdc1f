package com.welmevan.vmore.screen.landing

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.interactor.GeneralInteractor
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.model.response.AppInfoResponse
import com.welmevan.vmore.model.response.ProductCategoryResponse

/**
 * Presenter class for MainActivity
 */
class MainActivityPresenterImpl(private val productInteractor: ProductInteractor,
                                private val cartPaymentInteractor: CartPaymentInteractor,
                                var generalInteractor: GeneralInteractor,
                                var mView: MainActivityContract.View) : BasePresenterImpl(mView), MainActivityContract.Presenter {

    /**
     * Requests the App Info and tells the view when an update is needed or the app is under maintenance
     */
    override fun getAppInfo(os: String?, langId: String?, version: String?) {
        generalInteractor.getAppInfo(os,langId,version).enqueue(object : ResponseCallback<AppInfoResponse>(mView){
            override fun onSuccess(baseResponse: AppInfoResponse?) {
                // Versioning takes priority, so maintenance is never reported while an update is
                // pending.
                if(baseResponse?.data?.versioning != null){
                    mView.appNeedUpdate(baseResponse?.data?.versioning)
                }else if(baseResponse?.data?.maintenance != null && baseResponse?.data?.maintenance?.active == "1"){
                    mView.appUnderMaintenance(baseResponse?.data?.maintenance)
                }
            }//end method
            // Failures are silently ignored and no loading indicator is shown for this background
            // check.
            override fun onError(baseResponse: AppInfoResponse?) { }
            override fun showLoadingState(show: Boolean) {}
            override fun internalServerError() { }
        })
    }//end method

    /**
     * Requests the Filter Category list, caches its retail, deal and nearby sub-lists and passes it to the view
     */
    override fun getFilterCategory() {
        productInteractor.getFilterCategory().enqueue(object : ResponseCallback<ProductCategoryResponse>(mView){
            override fun onSuccess(baseResponse: ProductCategoryResponse?) {
                // Uses the first data entry's child coded VR; when there is none, null is
                // cached.
                CacheManager.setFilterRetailCategoryList(baseResponse?.data?.getOrNull(0)?.childrenList?.filter {
                    it.code == "VR"
                }?.getOrNull(0)?.childrenList)

                // Same rule for VD: the first match is cached and later duplicates are ignored.
                CacheManager.setFilterDealCategoryList(baseResponse?.data?.getOrNull(0)?.childrenList?.filter {
                    it.code == "VD"
                }?.getOrNull(0)?.childrenList)

                // The nearby list is optional, so it is only cached when a VD_NB child exists;
                // otherwise the cache keeps whatever it held before.
                if(baseResponse?.data?.getOrNull(0)?.childrenList?.any { it.code == "VD_NB" } == true){
                    CacheManager.setFilterNearbyCategoryList(baseResponse?.data?.get(0)?.childrenList?.filter {
                        it.code == "VD_NB"
                    }?.get(0)?.childrenList)
                }

                // The view receives the whole response, so it sees the full category tree
                // alongside the cached sub-lists.
                mView.setupCategoryList(baseResponse)
            }//end method

            override fun onError(baseResponse: ProductCategoryResponse?) { }
            override fun showLoadingState(show: Boolean) { }
        })
    }//end method

    /**
     * Shared cart loading lives in the base presenter, which is given this presenter's cart
     * interactor.
     */
    override fun getCartListing() {
        super.getCartListing(cartPaymentInteractor)
    }

    override fun getWishListing() {
        super.getWishListing(cartPaymentInteractor)
    }
}//end class
