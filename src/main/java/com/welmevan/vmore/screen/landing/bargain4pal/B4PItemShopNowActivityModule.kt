/*
 * Provides the shop-now screen's affiliate by parsing the JSON that a start overload put in the
 * activity's intent.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import com.google.gson.Gson
import com.welmevan.vmore.app.B4PItemShopNowActivityScope
import com.welmevan.vmore.model.response.B4PItemResponse

import dagger.Module
import dagger.Provides

@Module
class B4PItemShopNowActivityModule(var b4PItemShopNowActivity: B4PItemShopNowActivity) {

    /**
     * Scoped, so the affiliate is parsed once per component and reused.
     */
    @B4PItemShopNowActivityScope
    @Provides
    fun provideAffiliate(): B4PItemResponse.Data.AffiliateCategoryShop.Affiliate =
        Gson().fromJson(
            b4PItemShopNowActivity.intent.extras?.getString(B4PItemShopNowActivity.EXTRA_AFFILIATE),
            B4PItemResponse.Data.AffiliateCategoryShop.Affiliate::class.java
        )

}
