package com.welmevan.vmore.screen.landing

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.enum_.PromoteType
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.screen.landing.retail.RetailListFragment.FilterModel

class NearbyListingCallback(private val presenter: RedemptionVmoreListFragmentPresenterImpl,
                            private val filterModel: FilterModel,
                            view: BaseView) : ResponseCallback<DealListingResponse>(view) {
    // ResponseCallback calls onStart from its own constructor, before presenter is set here, so
    // the request flag is raised once this class's properties exist.
    init {
        presenter.setRequest(1)
    }

    override fun onSuccess(baseResponse: DealListingResponse?) {
        presenter.mView.setupSortOptionList(baseResponse?.data?.defaultSortBy)

        if (baseResponse?.data?.productList != null && baseResponse.data?.productList != null
                && (baseResponse.data?.productList!!.isEmpty() != true)) {
            baseResponse.data?.productList
                    ?.also { productList ->

                        // A single deal on the first page gets its own view type
                        if (presenter.page == 1 && productList.size == 1) {
                            productList[0].viewType = 2
                        }

                        productList.forEach { deal ->
                            deal.tab = PromoteType.NEARBY

                            // Sort product's location
                            deal.sortLocations()
                        }

                        presenter.nearbylistingCache.addAll(productList)

                        // Filter the cached deals by the selected distance
                        presenter.sortByLocation(filterModel)
                    }
            presenter.setPage(presenter.page + 1)

            return
        }

        if (presenter.page == 1) {
            presenter.mView.emptyData()
        } else {
            presenter.noMoreDataOnPage()
        }

        presenter.setPage(presenter.page + 1)
    }

    override fun onError(baseResponse: DealListingResponse?) {}

    override fun showLoadingState(show: Boolean) {
    }

    override fun onFinished() {
        super.onFinished()

        presenter.setRequest(0)
        // Runs after every response, including a successful one, so the view is always told there
        // is no more data after one nearby page.
        presenter.noMoreDataOnPage()
    }
}
