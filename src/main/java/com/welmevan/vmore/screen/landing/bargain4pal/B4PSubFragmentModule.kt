/*
 * Supplies the sub-fragment's presenter and paging adapter, and both are scoped so that each
 * component builds one of each. The presenter takes the fragment as its view. The adapter takes
 * the fragment's context and the fragment itself in two argument positions.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.adapter.BargainShoppingTravelItemPagingAdapter
import com.welmevan.vmore.app.B4PSubFragmentScope
import com.welmevan.vmore.interactor.ProductInteractor
import dagger.Module
import dagger.Provides

@Module
class B4PSubFragmentModule(var b4PSubFragment : B4PSubFragment, var recyclerView: RecyclerView) {

    @B4PSubFragmentScope
    @Provides
    fun providePresenter(productInteractor: ProductInteractor): B4PSubFragmentPresenterImpl {
        return B4PSubFragmentPresenterImpl(productInteractor, b4PSubFragment)
    }

    @B4PSubFragmentScope
    @Provides
    fun provideAdapter(): BargainShoppingTravelItemPagingAdapter {
        return BargainShoppingTravelItemPagingAdapter(b4PSubFragment.context, b4PSubFragment, true, b4PSubFragment)
    }
}
