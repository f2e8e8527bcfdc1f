/*
 * Supplies the see-more screen's presenter and its two item adapters. The activity scope creates
 * each of them once per component, and since the activity builds a new component when it injects,
 * that means once per activity instance. The activity itself is passed in for every listener
 * argument.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.adapter.BargainShoppingTravelItemAdapter
import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter
import com.welmevan.vmore.app.B4PSeeMoreActivityScope
import com.welmevan.vmore.interactor.ProductInteractor
import dagger.Module
import dagger.Provides

@Module
class B4PSeeMoreActivityModule(var b4PSeeMoreActivity: B4PSeeMoreActivity, var recyclerView: RecyclerView) {

    @B4PSeeMoreActivityScope
    @Provides
    fun provideAdapter() : BargainShoppingTravelItemAdapter {
        return BargainShoppingTravelItemAdapter(b4PSeeMoreActivity, b4PSeeMoreActivity, true)
    }

    @B4PSeeMoreActivityScope
    @Provides
    fun provideSpecialOfferAdapter() : BargainShoppingTravelItemPagingAdapter {
        return BargainShoppingTravelItemPagingAdapter(b4PSeeMoreActivity, b4PSeeMoreActivity, true, b4PSeeMoreActivity)
    }

    @B4PSeeMoreActivityScope
    @Provides
    fun providePresenter(productInteractor: ProductInteractor) : B4PSeeMoreActivityPresenterImpl {
        return B4PSeeMoreActivityPresenterImpl(productInteractor, b4PSeeMoreActivity)
    }
}
