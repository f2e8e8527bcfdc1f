/*
 * Defines the home screen's view and presenter pair: the presenter loads the feed and updates the
 * subscription, while the view receives the list, banner, scanner state and subscription results.
 */
package com.welmevan.vmore.screen.landing.home

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.viewholder.holder.HomeHolder

interface HomeFragmentContract {

    interface View : BaseView {

        fun showHomeList(homeList: List<HomeHolder>)

        fun enableScanner(enable: Boolean)

        fun showPopUpBanner(popUpData: HomeResponse.Data.ProductBanner.BannerData?, index: Int)

        fun onSubscriptionUpdateSuccess(autoDeduct: String?)

        fun onSubscriptionUpdateError()

    }

    interface Presenter : BasePresenter {

        fun getHome(firstStart: Boolean?)

        /**
         * HomeFragment passes "1" or "0" here.
         */
        fun updateVmoreProSubscription(autoDeduct: String?)

    }

}
