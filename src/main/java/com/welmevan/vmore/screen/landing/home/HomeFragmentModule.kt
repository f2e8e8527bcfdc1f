/*
 * Dagger module that supplies the home screen's adapter and presenter, both built around the
 * fragment it is given. Providing the adapter also sets up the recycler view: it builds a
 * four-column grid whose span lookup asks the adapter for each position's item, then attaches the
 * grid and the adapter. The presenter receives the two interactors and the fragment as its view.
 */
package com.welmevan.vmore.screen.landing.home

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.HomeAdapter
import com.welmevan.vmore.app.HomeFragmentScope
import com.welmevan.vmore.interactor.LandingInteractor
import com.welmevan.vmore.interactor.VmoreProInteractor
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.viewholder.holder.HomeBannerHolder
import com.welmevan.vmore.viewholder.holder.HomeCarouselHolder
import com.welmevan.vmore.viewholder.holder.HomeEmptyHolder
import com.welmevan.vmore.viewholder.holder.HomeLearnMoreHolder
import com.welmevan.vmore.viewholder.holder.HomeRecommendedHolder
import com.welmevan.vmore.viewholder.holder.HomeSpecialOffersHolder
import com.welmevan.vmore.viewholder.holder.HomeVmoreMemberHolder
import com.welmevan.vmore.viewholder.holder.HomeVoucherHolder

import dagger.Module
import dagger.Provides

@Module
class HomeFragmentModule(var homeFragment: HomeFragment,
                         var recyclerView: RecyclerView) {

    @HomeFragmentScope
    @Provides
    fun provideAdapter(): HomeAdapter {
        // The fragment is passed in every listener slot, so it handles all callbacks from the
        // rows.
        val adapter = HomeAdapter(homeFragment.context,
                homeFragment,
                homeFragment,
                homeFragment,
                homeFragment,
                homeFragment,
                homeFragment)

        // Four columns per row: a GlobalProductData cell takes 2 (two per row), a ProductBrands
        // cell takes 1 (four per row), and every matched holder or VideoData takes all 4. Any
        // other type falls to the else branch with -1.
        val lm = GridLayoutManager(homeFragment.context, 4)
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The lookup runs during layout and reads the adapter captured above, so spans
                // follow whatever list the adapter holds at that moment.
                val data = adapter.getItem(position)
                return when (data) {
                    is HomeResponse.Data.GlobalProduct.GlobalProductData -> 2
                    is HomeResponse.Data.ProductBrands -> 1
                    is HomeResponse.Data.ProductBanner.VideoData -> 4
                    is HomeRecommendedHolder -> 4
                    is HomeBannerHolder -> 4
                    is HomeVmoreMemberHolder -> 4
                    is HomeCarouselHolder -> 4
                    is HomeVoucherHolder -> 4
                    is HomeLearnMoreHolder -> 4
                    is HomeSpecialOffersHolder -> 4
                    is HomeEmptyHolder -> 4
                    else -> -1
                }
            }
        }
        // Attaching here means the recycler view is configured as a side effect of providing the
        // adapter.
        recyclerView.layoutManager = lm
        recyclerView.adapter = adapter
        return adapter
    }

    @HomeFragmentScope
    @Provides
    fun providePresenter(landingInteractor: LandingInteractor, vmoreProInteractor: VmoreProInteractor): HomeFragmentContract.Presenter {
        // The fragment is handed over as the presenter's view.
        return HomeFragmentPresenterImpl(landingInteractor, vmoreProInteractor, homeFragment)
    }
}
