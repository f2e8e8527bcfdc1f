/*
 * Dagger module that supplies the product detail screen's layout manager, list adapter, presenter
 * and product id, each as one instance per ProductDetailActivityScope. The activity given to the
 * constructor is the layout manager's context, the adapter's callbacks and the presenter's view.
 * Providing the adapter also attaches it and the layout manager to the recycler view, so the list
 * is wired as soon as the adapter is injected.
 */
package com.welmevan.vmore.screen.product

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.adapter.ProductDetailAdapter
import com.welmevan.vmore.app.ProductDetailActivityScope
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.interactor.CartPaymentInteractor
import com.welmevan.vmore.interactor.ProductInteractor
import dagger.Module
import dagger.Provides

@Module
class ProductDetailActivityModule(var productDetailActivity: ProductDetailActivity, var mRecyclerView: RecyclerView, var type: ProductType?) {

    @ProductDetailActivityScope
    @Provides
    fun provideLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(productDetailActivity)
    }

    @ProductDetailActivityScope
    @Provides
    fun provideAdapter(layoutManager: LinearLayoutManager): ProductDetailAdapter {
        // The same activity fills all five callback slots of the adapter, and type may be null.
        val adapter = ProductDetailAdapter(this.type, this.productDetailActivity, this.productDetailActivity, this.productDetailActivity, this.productDetailActivity, this.productDetailActivity)
        // Uses the injected scoped layout manager, so the RecyclerView and any other consumer
        // share one instance.
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = adapter
        return adapter
    }

    @ProductDetailActivityScope
    @Provides
    fun providePresenter(cartPaymentInteractor: CartPaymentInteractor, productInteractor: ProductInteractor): ProductDetailActivityContract.Presenter {
        return ProductDetailActivityPresenterImpl(cartPaymentInteractor, productInteractor, this.productDetailActivity)
    }

    @ProductDetailActivityScope
    @Provides
    fun provideProductId(): String? {
        // The intent extra wins when present; otherwise the id comes from the query of the
        // intent's data URI, so a URI ending "?id=42" yields "42", and with neither source the
        // result is null.
        return if (productDetailActivity.intent.hasExtra(ProductDetailActivity.EXTRA_ID)) {
            productDetailActivity.intent?.getStringExtra(ProductDetailActivity.EXTRA_ID)
        } else productDetailActivity.intent?.data?.getQueryParameter("id")

    }

}
