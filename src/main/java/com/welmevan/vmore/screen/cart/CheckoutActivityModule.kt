/*
 * A Dagger module scoped to one checkout activity instance. It supplies the presenter, the aid
 * intent extra and the payment adapter. The activity and its payment RecyclerView come in through
 * the constructor so the providers can bind to them.
 */
package com.welmevan.vmore.screen.cart

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.PaymentAdapter
import com.welmevan.vmore.app.CheckoutActivityScope
import com.welmevan.vmore.interactor.CartPaymentInteractor

import dagger.Module
import dagger.Provides

@Module
class CheckoutActivityModule(
    val checkoutActivity: CheckoutActivity,
    val mPaymentRV: RecyclerView) {

    @CheckoutActivityScope
    @Provides
    fun providePresenter(cartPaymentInteractor: CartPaymentInteractor): CheckoutActivityContract.Presenter {
        // The activity serves as the presenter's view.
        return CheckoutActivityPresenterImpl(checkoutActivity, cartPaymentInteractor)
    }

    @CheckoutActivityScope
    @Provides
    fun provideAid(): String? {
        // Null when the intent or the EXTRA_AID extra is absent.
        return checkoutActivity.intent?.getStringExtra(CheckoutActivity.EXTRA_AID)
    }

    @CheckoutActivityScope
    @Provides
    fun provideAdapter(): PaymentAdapter {
        // Providing the adapter also attaches it to the payment list in a three-column grid, so
        // the list is only set up once this provider runs.
        val adapter = PaymentAdapter(checkoutActivity, checkoutActivity)
        mPaymentRV.adapter = adapter
        mPaymentRV.layoutManager = GridLayoutManager(checkoutActivity, 3)
        return adapter
    }

}
