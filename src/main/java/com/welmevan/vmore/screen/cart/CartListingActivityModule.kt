/*
 * Supplies the cart screen's adapter and presenter, each created once per CartListingActivityScope
 * component from the activity and recycler view passed in.
 */
package com.welmevan.vmore.screen.cart

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.CartCategoryAdapter
import com.welmevan.vmore.app.CartListingActivityScope
import com.welmevan.vmore.interactor.CartPaymentInteractor

import dagger.Module
import dagger.Provides

@Module
class CartListingActivityModule(val cartListingActivity: CartListingActivity, val recyclerView: RecyclerView) {

    @CartListingActivityScope
    @Provides
    fun provideAdapter(): CartCategoryAdapter {
        return CartCategoryAdapter(cartListingActivity, cartListingActivity, false, null).apply {
            // Providing the adapter also gives the recycler view a vertical linear layout manager
            // and sets this adapter on it, so injection alone wires up the list.
            recyclerView.layoutManager = LinearLayoutManager(this@CartListingActivityModule.cartListingActivity)
            recyclerView.adapter = this
        }
    }

    @CartListingActivityScope
    @Provides
    fun providePresenter(cartPaymentInteractor: CartPaymentInteractor): CartListingActivityContract.Presenter {
        // The activity serves as the presenter's view, so results come back to it.
        return CartListingActivityPresenterImpl(cartPaymentInteractor, cartListingActivity)
    }
}
