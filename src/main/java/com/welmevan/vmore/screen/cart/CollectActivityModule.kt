/*
 * Provides CollectActivity's dependencies from the activity instance the module is built with: a
 * presenter that uses that activity as its view, and the product item read from its launching
 * intent.
 */
package com.welmevan.vmore.screen.cart

import com.welmevan.vmore.app.CollectActivityScope
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.PurchaseHistoryResponse
import dagger.Module
import dagger.Provides
import javax.annotation.Nullable

@Module
class CollectActivityModule(val collectActivity: CollectActivity) {

    @CollectActivityScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): CollectActivityContract.Presenter {
        return CollectActivityPresenterImpl(profileInteractor, collectActivity)
    }

    @CollectActivityScope
    @Provides @Nullable
    fun provideProductItem(): PurchaseHistoryResponse.Data.List.ProductList? {
        // The as? cast yields null instead of throwing when the extra is absent or not a
        // ProductList.
        return collectActivity.intent?.getSerializableExtra(CollectActivity.EXTRA_PRODUCT_ITEM) as? PurchaseHistoryResponse.Data.List.ProductList?
    }
}
