/*
 * Presenter that loads the home data and turns it into an ordered list of row holders for the
 * view, and that sends subscription changes. getHome enqueues the home request. On success it
 * builds the rows, shows a pop-up banner only on a first start, sets the scanner flag, and then
 * hands the list to the view. updateVmoreProSubscription passes the outcome of its request back to
 * the view as a success or an error.
 */
package com.welmevan.vmore.screen.landing.home

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BasePresenterImpl
import com.welmevan.vmore.interactor.LandingInteractor
import com.welmevan.vmore.interactor.VmoreProInteractor
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.utils.FlavorManager
import com.welmevan.vmore.viewholder.holder.HomeCarouselHolder
import com.welmevan.vmore.viewholder.holder.HomeEmptyHolder
import com.welmevan.vmore.viewholder.holder.HomeHolder
import com.welmevan.vmore.viewholder.holder.HomeLearnMoreHolder
import com.welmevan.vmore.viewholder.holder.HomeRecommendedHolder
import com.welmevan.vmore.viewholder.holder.HomeSpecialOffersHolder
import com.welmevan.vmore.viewholder.holder.HomeVmoreMemberHolder
import com.welmevan.vmore.viewholder.holder.HomeVoucherHolder

class HomeFragmentPresenterImpl(private val landingInteractor: LandingInteractor,
                                private val vmoreProInteractor: VmoreProInteractor,
                                var mView: HomeFragmentContract.View) : BasePresenterImpl(mView), HomeFragmentContract.Presenter {
    /**
     * firstStart is nullable, and only true triggers the pop-up banner; false and null skip it.
     */
    override fun getHome(firstStart: Boolean?) {
        landingInteractor.getHome().enqueue(object : ResponseCallback<HomeResponse>(mView) {
            // This override is empty, so an error response leads to no list, pop-up or scanner
            // update from this callback.
            override fun onError(baseResponse: HomeResponse?) {

            }

            override fun showLoadingState(show: Boolean) {

            }

            override fun onSuccess(baseResponse: HomeResponse?) {
                // Rows are added in display order: member row, header carousel, special offers,
                // recommended, vouchers, videos, then learn more.
                val list = arrayListOf<HomeHolder>()

                //Vmore Member Holder
                if (FlavorManager.isVMoreTW()) {
                    // The TW flavor puts an empty holder in the first slot. Other flavors always
                    // add the member row, even when vmorePro is null.
                    list.add(HomeEmptyHolder())
                } else {
                    list.add(HomeVmoreMemberHolder(baseResponse?.data?.vmorePro))
                }

                //Header Banner
                if (baseResponse?.data?.productBanners?.headerList?.isNotEmpty() == true) {
                    list.add(HomeCarouselHolder(baseResponse.data?.productBanners?.headerList))
                }

                //Special Offers
                if (baseResponse?.data?.productB4PSpecialOffers?.isNotEmpty() == true) {
                    list.add(HomeSpecialOffersHolder(baseResponse.data?.productB4PSpecialOffers))
                }

                //Recommended Product
                if (baseResponse?.data?.productB4PRecommended?.affiliate?.isNotEmpty() == true) {
                    list.add(HomeRecommendedHolder(recommendedList = baseResponse.data?.productB4PRecommended?.affiliate))
                }

                //Recommended Vouchers
                if (baseResponse?.data?.b4pVoucherList?.isNotEmpty() == true) {
                    list.add(HomeVoucherHolder(b4pVoucherList = baseResponse.data?.b4pVoucherList))
                }

                //Videos
                baseResponse?.data?.productBanners?.videoList?.let { list.addAll(it) }

                //Learn More
                list.add(HomeLearnMoreHolder())

                if (firstStart == true) {
                    //Show PopUp Banner
                    baseResponse?.data?.productBanners?.popUpList?.let {
                        // CacheManager.bannerIndex picks the pop-up, and the second argument is
                        // its one-based position. With 3 pop-ups and index 1, it shows it[1] as 2.
                        // With index 3, it falls back to the first pop-up as 1. An empty list
                        // passes null with 1.
                        if (CacheManager.bannerIndex < it.size) {
                            mView.showPopUpBanner(it[CacheManager.bannerIndex], (CacheManager.bannerIndex + 1))
                        } else {
                            mView.showPopUpBanner(it.firstOrNull(), 1)
                        }
                    }
                }

                //Send Scanner Value
                mView.enableScanner(baseResponse != null && baseResponse.data != null && baseResponse.data?.scanner != null && baseResponse.data?.scanner == "1")

                //Show Home List
                mView.showHomeList(list)
            }
        })
    }

    override fun updateVmoreProSubscription(autoDeduct: String?) {
        vmoreProInteractor.updateVmoreProSubscriptionStatus(autoDeduct).enqueue(object : ResponseCallback<BaseResponse>(baseView) {
            override fun onSuccess(baseResponse: BaseResponse?) {
                // autoDeduct is echoed back so the view can reflect the value that was sent.
                mView.onSubscriptionUpdateSuccess(autoDeduct)
            }

            override fun onError(baseResponse: BaseResponse?) {
                mView.onSubscriptionUpdateError()
            }
        })
    }
}
