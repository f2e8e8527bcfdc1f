/*
 * Supplies the transaction detail screen's dependencies: one travel and one shopping list
 * fragment, a pager adapter over them, and the presenter. Scoped providers give each component one
 * instance, so the fragments in the adapter are the same ones injected into the activity's named
 * fields.
 */
package com.welmevan.vmore.screen.profile

import androidx.viewpager.widget.ViewPager

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.app.B4PTransactionDetailActivityScope
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.enum_.B4PType
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.widget.CustomTabLayout

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class B4PTransactionDetailActivityModule(var b4PTransactionDetailActivity: B4PTransactionDetailActivity,var tabLayout: CustomTabLayout,var viewPager: ViewPager){
    @Provides
    @Named("named_transaction_travel_fragment")
    @B4PTransactionDetailActivityScope
    fun provideTravelFragment():B4PTransactionListFragment= B4PTransactionListFragment.newInstance(B4PType.TRAVEL)
    @Provides
    @Named("named_transaction_shopping_fragment")
    @B4PTransactionDetailActivityScope
    fun provideShoppingFragment():B4PTransactionListFragment= B4PTransactionListFragment.newInstance(B4PType.SHOPPING)

    @Provides
    @B4PTransactionDetailActivityScope
    fun providePagerAdapter(@Named("named_transaction_shopping_fragment") shoppingFragment: B4PTransactionListFragment,@Named("named_transaction_travel_fragment")travelFragment: B4PTransactionListFragment):ViewPagerAdapter{
        // Shopping is page 0 and travel is page 1; this list order is the page order.
        val list= mutableListOf<BaseFragment>(shoppingFragment,travelFragment)
        // Building the adapter also installs it on the view pager and links the tab layout, so
        // providing this binding changes the UI.
        return ViewPagerAdapter(b4PTransactionDetailActivity.supportFragmentManager,list).also {
            viewPager.adapter=it
            // A limit of 2, equal to the page count, keeps both fragments alive while the user
            // swipes between them.
            viewPager.offscreenPageLimit=list.size
            tabLayout.setupWithViewPager(viewPager,R.color.colorBlue)
        }
    }

    @Provides
    @B4PTransactionDetailActivityScope
    fun providePresenter(profileInteractor: ProfileInteractor):B4PTransactionDetailActivityContract.Presenter=B4PTransactionDetailActivityPresenterImpl(profileInteractor,b4PTransactionDetailActivity)
}
