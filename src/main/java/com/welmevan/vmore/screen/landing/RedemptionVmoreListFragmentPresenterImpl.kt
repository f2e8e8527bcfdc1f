/*
 * Loads paged product, deal and nearby listings through the interactors and hands each page to the
 * view. Each listing method returns early unless canRequest() passes, and its callback brackets
 * the call with setRequest(1) and setRequest(0). A non-empty response is shown and the page
 * advances. An empty first page shows emptyData and a later one calls noMoreDataOnPage, and the
 * page advances in both cases. Nearby results go into nearbylistingCache, which
 * NearbyListingCallback fills and then runs through sortByLocation for distance filtering.
 */
package com.welmevan.vmore.screen.landing

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.PagingPresenter
import com.welmevan.vmore.enum_.PromoteType
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.screen.landing.retail.RetailListFragment.FilterModel
import com.welmevan.vmore.utils.CalcManager
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct

import retrofit2.Call

class RedemptionVmoreListFragmentPresenterImpl(private val productInteractor: ProductInteractor,
                                               private val promoteInteractor: PromoteInteractor,
                                               var mView: RedemptionVmoreListFragmentContract.View, var companyId: String?) : PagingPresenter(mView), RedemptionVmoreListFragmentContract.Presenter {

    /**
     * The last call of each kind is kept so cancelRunningRequest can cancel it, and a new request
     * replaces the reference.
     */
    var dealListingRequest: Call<DealListingResponse>? = null
    var nearbyListingRequest: Call<DealListingResponse>? = null
    var productListingRequest: Call<ProductListingResponse>? = null
    /**
     * Cleared before every nearby request, so it holds only the deals of the latest nearby
     * response.
     */
    var nearbylistingCache = mutableListOf<DealListingResponse.Data.Deal>()

    override fun getProductListing(filterModel: FilterModel) {
        if (!canRequest()) return

        // The current page and the filter's category, price range and sort code are sent as they
        // stand.
        productListingRequest = productInteractor.getProductListing(page, filterModel.categoryFilterCode, filterModel.minPrice, filterModel.maxPrice, filterModel.sortOptionCode)

        productListingRequest?.enqueue(object : ResponseCallback<ProductListingResponse>(mView) {
            override fun onStart() {
                super.onStart()

                setRequest(1)
            }

            override fun onSuccess(baseResponse: ProductListingResponse?) {
                val list = ArrayList<RedemptionVmoreProduct>()
                // Taken only when productList is non-null and has at least one item.
                if (baseResponse?.data?.productList != null && baseResponse.data?.productList != null
                        && (baseResponse.data?.productList!!.isEmpty() != true)) {
                    baseResponse.data?.productList?.let {
                        list.addAll(it)

                        mView.showList(list)
                    }
                    setPage(page + 1)

                    return
                }

                if (page == 1) {
                    mView.emptyData()
                } else {
                    noMoreDataOnPage()
                }

                // The page advances even on an empty response; e.g. an empty page 3 calls
                // noMoreDataOnPage and leaves page at 4.
                setPage(page + 1)
            }

            // onError does not touch page, so the next call asks for the same page again.
            override fun onError(baseResponse: ProductListingResponse?) {
            }

            override fun showLoadingState(show: Boolean) {
            }

            override fun onFinished() {
                super.onFinished()
                // Lowers the request flag raised in onStart.
                setRequest(0)
            }
        })
    }

    override fun getDealListing(filterModel: FilterModel) {
        if (!canRequest()) return

        dealListingRequest = productInteractor.getDealListing(page, filterModel.categoryFilterCode, filterModel.minPrice, filterModel.maxPrice, filterModel.sortOptionCode)

        dealListingRequest?.enqueue(object : ResponseCallback<DealListingResponse>(mView) {
            override fun onStart() {
                super.onStart()

                setRequest(1)
            }

            override fun onSuccess(baseResponse: DealListingResponse?) {
                // Runs before the emptiness check, so sort options are set even when the page has
                // no deals.
                mView.setupSortOptionList(baseResponse?.data?.defaultSortBy)

                val list = ArrayList<RedemptionVmoreProduct>()
                if (baseResponse?.data?.productList != null && baseResponse.data?.productList != null
                        && (baseResponse.data?.productList!!.isEmpty() != true)) {
                    baseResponse.data?.productList
                            ?.also { productList ->
                                productList.forEach { deal ->
                                    deal.tab = PromoteType.ONLINE
                                }

                                // A first page holding exactly one deal marks it with viewType 2,
                                // as in the nearby listing.
                                if (page == 1 && productList.size == 1) {
                                    productList[0].viewType = 2
                                }

                                list.addAll(productList)
                                mView.showList(list)
                            }
                    setPage(page + 1)

                    return
                }

                if (page == 1) {
                    mView.emptyData()
                } else {
                    noMoreDataOnPage()
                }

                setPage(page + 1)
            }

            override fun onError(baseResponse: DealListingResponse?) {
            }

            override fun showLoadingState(show: Boolean) {
            }

            override fun onFinished() {
                super.onFinished()
                setRequest(0)
            }
        })
    }

    override fun getNearbyListing(filterModel: FilterModel) {
        if (!canRequest()) return

        nearbylistingCache.clear()
        // Only page and category are sent, and distance filtering is done locally by
        // sortByLocation once NearbyListingCallback has filled the cache.
        nearbyListingRequest = productInteractor.getNearbyListing(page, filterModel.categoryFilterCode)
        nearbyListingRequest?.enqueue(NearbyListingCallback(this, filterModel, mView))
    }

    override fun sortByLocation(filterModel: FilterModel) {
        val list = ArrayList<RedemptionVmoreProduct>()
        // copyList is the cache itself, not a copy.
        val copyList = nearbylistingCache


        when (filterModel.sortOptionCode) {
            // With no sort code or newest_des, every cached deal is shown unfiltered.
            null, "newest_des" -> {
                // Default list, no need sort location
                list.addAll(copyList)
            }

            else -> {
                // The sort code is a distance with one trailing character, which is dropped; e.g.
                // "5000m" gives "5000".
                val maxDistance = filterModel.sortOptionCode?.dropLast(1)

                // A deal is kept when compareGreaterEqual(maxDistance, difference) holds for any
                // of its locations. Deals with null locations, and locations whose difference is
                // null, never match.
                copyList.forEach { deal ->
                    deal.locations?.let { locationList ->
                        for (location in locationList) {
                            location.getLocationDifferent()?.also { locationDifference ->
                                if (CalcManager.compareGreaterEqual(maxDistance, locationDifference)) {
                                    list.add(deal)
                                    // Jumps to the next deal, so a deal matching on several
                                    // locations is added once.
                                    return@forEach
                                }
                            }
                        }
                    }
                }
            }
        }

        // An empty filtered result shows emptyData, whatever the page.
        if (list.isEmpty()) {
            mView.emptyData()
        } else {
            mView.showList(list)
        }
    }

    /**
     * Each stored call is cancelled if present, and calls never made stay null and are skipped.
     */
    override fun cancelRunningRequest() {
        productListingRequest?.cancel()
        dealListingRequest?.cancel()
        nearbyListingRequest?.cancel()
    }

    /**
     * Runs the base handling first, then tells the view there is no more data.
     */
    override fun noMoreDataOnPage() {
        super.noMoreDataOnPage()
        mView.noMoreData()
    }

    /**
     * Not guarded by canRequest and not stored, so cancelRunningRequest does not cancel this call.
     */
    override fun getDealShareLink(pid: String?, title: String?) {
        promoteInteractor.getDealShareLink(pid, title).enqueue(DealShareLinkCallback(this, pid, mView))
    }
}
