/*
 * Builds the dependencies of one history tab. Providing the adapter also attaches it to the tab's
 * RecyclerView along with a vertical linear layout manager, so the list is wired as soon as
 * injection runs. The presenter receives the fragment as its view.
 */
package com.welmevan.vmore.screen.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.adapter.HistoryItemAdapter
import com.welmevan.vmore.app.HistorySubFragmentScope
import com.welmevan.vmore.interactor.ProfileInteractor
import dagger.Module
import dagger.Provides

@Module
@Suppress("ProtectedInFinal", "PropertyName")
class HistorySubFragmentModule(var historySubFragment: HistorySubFragment,
                               var recyclerView: RecyclerView,
                               var completed: Boolean) {

    @HistorySubFragmentScope
    @Provides
    fun provideAdapter(): HistoryItemAdapter {
        // The fragment is passed in two positions; it implements both PagingListener and the item
        // action interface.
        return HistoryItemAdapter(historySubFragment.context, historySubFragment, completed, historySubFragment).also {
            recyclerView.layoutManager = LinearLayoutManager(historySubFragment.context)
            recyclerView.adapter = it
        }
    }

    @HistorySubFragmentScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): HistorySubFragmentPresenterImpl {
        return HistorySubFragmentPresenterImpl(profileInteractor, historySubFragment)
    }
}
