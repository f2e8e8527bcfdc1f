/*
 * Supplies the wish list screen's adapter and presenter, both scoped to WishListActivityScope so
 * that each component keeps one instance of each; the presenter gets the activity as its view.
 */
package com.welmevan.vmore.screen.cart

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.CartCategoryAdapter
import com.welmevan.vmore.app.WishListActivityScope
import com.welmevan.vmore.interactor.CartPaymentInteractor

import dagger.Module
import dagger.Provides

@Module
class WishListActivityModule(val wishListActivity: WishListActivity, val recyclerView: RecyclerView) {
    @Provides
    @WishListActivityScope
    fun provideAdapter(): CartCategoryAdapter {
        val adapter = CartCategoryAdapter(wishListActivity, null, true, wishListActivity)
        // Providing the adapter also attaches it, with a vertical linear layout manager, to the
        // RecyclerView, so the list is wired as soon as injection runs.
        recyclerView.layoutManager = LinearLayoutManager(wishListActivity)
        recyclerView.adapter = adapter
        return adapter
    }

    @Provides
    @WishListActivityScope
    fun providePresenter(cartPaymentInteractor: CartPaymentInteractor): WishListActivityContract.Presenter {
        return WishListActivityPresenterImpl(cartPaymentInteractor, wishListActivity)
    }
}
