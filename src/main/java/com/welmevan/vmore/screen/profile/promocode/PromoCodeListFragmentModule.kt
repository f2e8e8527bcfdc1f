/*
 * Dagger module that supplies, per fragment scope, the presenter and the list adapter built from
 * the fragment, its RecyclerView and an optional status type. The fragment is cast to both the
 * View contract and PagingAdapter.PagingListener, so it must implement each or the cast throws
 * ClassCastException.
 */
package com.welmevan.vmore.screen.profile.promocode

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.adapter.PromoCodeListAdapter
import com.welmevan.vmore.app.PromoCodeListFragmentScope
import com.welmevan.vmore.enum_.PromoCodeStatusType
import com.welmevan.vmore.interactor.ProfileInteractor

import dagger.Module
import dagger.Provides

@Module
class PromoCodeListFragmentModule(var promoCodeListFragment: PromoCodeListFragment,
                                  var recyclerView: RecyclerView,
                                  val type: PromoCodeStatusType?) {
    @PromoCodeListFragmentScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): PromoCodeListFragmentPresenterImpl =
        PromoCodeListFragmentPresenterImpl(profileInteractor, promoCodeListFragment as PromoCodeListFragmentContract.View)

    @PromoCodeListFragmentScope
    @Provides
    fun provideAdapter(): PromoCodeListAdapter  = PromoCodeListAdapter(promoCodeListFragment.context,
        promoCodeListFragment as PagingAdapter.PagingListener, type).also {
        recyclerView.layoutManager = LinearLayoutManager(promoCodeListFragment.context)
        recyclerView.adapter = it
    }
}
