/*
 * Declares the landing screen's presenter and view. The presenter loads app info for an OS,
 * language and version, plus the filter categories, wish list and cart. The view receives the
 * category list and is told when the app is under maintenance or needs an update.
 */
package com.welmevan.vmore.screen.landing

import com.welmevan.vmore.base.BasePresenter
import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.AppInfoResponse
import com.welmevan.vmore.model.response.ProductCategoryResponse

interface MainActivityContract {

    interface Presenter : BasePresenter {

        fun getAppInfo(os: String?, langId: String?, version: String?)

        fun getFilterCategory()

        fun getWishListing()

        fun getCartListing()
    }

    interface View : BaseView {

        fun setupCategoryList(category: ProductCategoryResponse?)

        fun appUnderMaintenance(maintenance: AppInfoResponse.Data.Maintenance?)

        fun appNeedUpdate(versioning: AppInfoResponse.Data.Versioning?)
    }
}
