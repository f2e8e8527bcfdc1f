/*
 * Dagger module that gives the screen its presenter and product master id, both taken from the
 * activity passed to the constructor.
 */
package com.welmevan.vmore.screen.profile

import com.welmevan.vmore.app.PackageOrderDetailActivityScope
import com.welmevan.vmore.interactor.VmoreProInteractor
import dagger.Module
import dagger.Provides

@Module
class PackageOrderDetailActivityModule(var packageOrderDetailActivity: PackageOrderDetailActivity) {
    @PackageOrderDetailActivityScope
    @Provides
    fun providePresenter(vmoreProInteractor: VmoreProInteractor): PackageOrderDetailActivityContract.Presenter {
        return PackageOrderDetailActivityPresenterImpl(vmoreProInteractor, packageOrderDetailActivity)
    }

    @PackageOrderDetailActivityScope
    @Provides
    fun provideProductMasterId(): String {
        // Gives an empty string when the intent, its extras or the key is missing.
        return packageOrderDetailActivity.intent?.extras?.getString("extra_prd_master_id") ?: ""
    }
}
