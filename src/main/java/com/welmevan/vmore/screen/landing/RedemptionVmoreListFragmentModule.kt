/*
 * Supplies the fragment's adapter and presenter for one component in
 * RedemptionVmoreListFragmentScope. They are built from the listing type, the fragment and its
 * FilterRecyclerView, which are passed in through the constructor. Providing the adapter also
 * attaches it and a layout manager to the recycler view, so the list is wired up as a side effect
 * of injection.
 */
package com.welmevan.vmore.screen.landing

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.welmevan.vmore.adapter.RedemptionVmoreProductAdapter
import com.welmevan.vmore.app.RedemptionVmoreListFragmentScope
import com.welmevan.vmore.enum_.ProductListingType
import com.welmevan.vmore.interactor.ProductInteractor
import com.welmevan.vmore.interactor.PromoteInteractor
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment
import com.welmevan.vmore.widget.FilterRecyclerView

import dagger.Module
import dagger.Provides

@Module
class RedemptionVmoreListFragmentModule(
    var type: ProductListingType?, var redemptionVmoreListFragment: RedemptionVmoreListFragment,
    var filterRecyclerView: FilterRecyclerView
) {

    @RedemptionVmoreListFragmentScope
    @Provides
    fun provideAdapter(): RedemptionVmoreProductAdapter {
        val redemptionVmoreProductAdapter =
            RedemptionVmoreProductAdapter(type, redemptionVmoreListFragment.context, redemptionVmoreListFragment, redemptionVmoreListFragment)

        // The staggered grid has two vertical columns, so cards of different heights are packed
        // into two independent columns instead of aligned rows.
        val gridManager = GridLayoutManager(redemptionVmoreListFragment.context, 2)
        val staggeredGrid = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // Deal listings use a single column; everything else a two-column staggered grid
        val layoutManager = if (redemptionVmoreListFragment is DealListFragment) {
            LinearLayoutManager(redemptionVmoreListFragment.context)
        } else {
            staggeredGrid
        }

        // Both assignments are skipped when recyclerView is null; the adapter is still returned
        // and injected, but nothing displays it.
        filterRecyclerView.recyclerView?.layoutManager = layoutManager
        filterRecyclerView.recyclerView?.adapter = redemptionVmoreProductAdapter

        return redemptionVmoreProductAdapter
    }

    /**
     * Scoped, so the fragment and any other consumer in the same component share one presenter;
     * the two interactors come from the component's dependency graph.
     */
    @RedemptionVmoreListFragmentScope
    @Provides
    fun providePresenter(
        productInteractor: ProductInteractor,
        promoteInteractor: PromoteInteractor,
    ): RedemptionVmoreListFragmentPresenterImpl {
        // The cast always succeeds because RedemptionVmoreListFragment implements the View
        // contract; the last constructor argument is always passed as null.
        return RedemptionVmoreListFragmentPresenterImpl(
            productInteractor, promoteInteractor,
            redemptionVmoreListFragment as RedemptionVmoreListFragmentContract.View, null
        )
    }
}
