/*
 * Dagger module built around one ProfileFragment instance; it supplies the screen's presenter and
 * a map from country codes to flag images, both scoped to the fragment's component.
 */
package com.welmevan.vmore.screen.landing.profile

import com.welmevan.vmore.R
import com.welmevan.vmore.app.ProfileFragmentScope
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.interactor.VmoreProInteractor
import dagger.Module
import dagger.Provides

@Module
class ProfileFragmentModule constructor(var profileFragment: ProfileFragment) {

    @ProfileFragmentScope
    @Provides
    fun providePresenter(
        interactor: VmoreProInteractor,
        profileInteractor: ProfileInteractor
    ): ProfileFragmentContract.Presenter {
        // The fragment held by the module is also the presenter's view, so presenter callbacks
        // reach the same fragment this component injects.
        return ProfileFragmentPresenterImpl(interactor, profileInteractor, profileFragment)
    }

    @ProfileFragmentScope
    @Provides
    fun provideCountryMap(): MutableMap<String, Int> {
        // Only these ten codes have an entry, so looking up any other code in this map returns
        // null.
        return mutableMapOf(
            "US" to R.mipmap.profile_us,
            "HK" to R.mipmap.profile_hongkong,
            "SG" to R.mipmap.profile_country,
            "TH" to R.mipmap.profile_thailand,
            "ID" to R.mipmap.profile_indonesia,
            "MY" to R.mipmap.profile_malaysia,
            "PH" to R.mipmap.profile_philippines,
            "CN" to R.mipmap.profile_china,
            "TW" to R.mipmap.profile_taiwan,
            "VN" to R.mipmap.profile_vietnam
        )
    }


}
