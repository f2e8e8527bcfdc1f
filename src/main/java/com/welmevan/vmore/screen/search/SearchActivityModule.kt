/*
 * Supplies the search screen's presenter and adapter, each scoped to SearchActivityScope.
 * Providing the adapter also attaches it to the given RecyclerView with a vertical
 * LinearLayoutManager. So the RecyclerView is wired as a side effect of injection.
 */
package com.welmevan.vmore.screen.search

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.SearchAdapter
import com.welmevan.vmore.app.SearchActivityScope
import com.welmevan.vmore.interactor.ProductInteractor

import dagger.Module
import dagger.Provides

@Module
class SearchActivityModule(var searchActivity: SearchActivity,
                           var recyclerView: RecyclerView) {

    @SearchActivityScope
    @Provides
    fun providePresenter(productInteractor: ProductInteractor): SearchActivityPresenterImpl {
        // The activity is passed as the view, so presenter callbacks go straight to it.
        return SearchActivityPresenterImpl(productInteractor, searchActivity)
    }

    @SearchActivityScope
    @Provides
    fun provideAdapter(): SearchAdapter {
        val adapter = SearchAdapter(searchActivity, searchActivity)
        // Setting the layout manager and adapter here means the list only works once the adapter
        // has been injected.
        recyclerView.layoutManager = LinearLayoutManager(searchActivity)
        recyclerView.adapter = adapter
        return adapter
    }

}
