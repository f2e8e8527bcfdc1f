/*
 * Supplies HistoryActivity's injected values from the intent it was started with. The fragment
 * type falls back to Type.all when the "extra_type" extra is missing or not a Type. The order
 * status is parsed by Gson from the JSON under EXTRA_SUB_FRAGMENT_TYPE, and a missing string gives
 * null.
 */
package com.welmevan.vmore.screen.profile

import com.google.gson.Gson
import com.welmevan.vmore.app.HistoryActivityScope
import com.welmevan.vmore.model.response.ProfileResponse

import dagger.Module
import dagger.Provides

@Module
class HistoryActivityModule(var historyActivity: HistoryActivity) {

    @HistoryActivityScope
    @Provides
    fun provideType(): HistoryMainFragment.Type {
        return (historyActivity.intent.getSerializableExtra("extra_type") as? HistoryMainFragment.Type)
            ?: HistoryMainFragment.Type.all
    }

    @HistoryActivityScope
    @Provides
    fun provideSubFragmentType(): ProfileResponse.Data.OrderStatus? {
        return Gson().fromJson(
            historyActivity.intent.extras?.getString(HistoryActivity.EXTRA_SUB_FRAGMENT_TYPE),
            ProfileResponse.Data.OrderStatus::class.java
        )
    }
}
