/*
 * Defines the presenter–view contract for the redemption list. Presenter requests product, deal or
 * nearby listings, location sorting and deal share links, and each listing request is driven by a
 * RetailListFragment.FilterModel. View holds the callbacks the presenter uses to push results
 * back: a page of products, sort options, the empty and end-of-data states, and a fetched share
 * link.
 */
package com.welmevan.vmore.screen.landing

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.DealShareLinkResponse
import com.welmevan.vmore.screen.landing.retail.RetailListFragment
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct

interface RedemptionVmoreListFragmentContract {

    interface View : BaseView {
        fun showList(productList: List<RedemptionVmoreProduct>)
        fun setupSortOptionList(sortOption: List<DealListingResponse.Data.Sort>?)
        fun emptyData()
        fun noMoreData()
        /**
         * The pid given to getDealShareLink comes back here together with the response, so the
         * view can match the link to its deal.
         */
        fun onGetShareLinkSuccess(pid: String?, dealShareLinkResponse: DealShareLinkResponse?)
    }

    interface Presenter : BasePresenter {
        fun getProductListing(filterModel: RetailListFragment.FilterModel)
        fun getDealListing(filterModel: RetailListFragment.FilterModel)
        fun getNearbyListing(filterModel: RetailListFragment.FilterModel)
        fun getDealShareLink(pid: String?, title: String?)
        fun sortByLocation(filterModel: RetailListFragment.FilterModel)
    }

}
