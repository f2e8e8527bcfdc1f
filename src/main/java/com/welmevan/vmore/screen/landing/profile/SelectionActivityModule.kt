/*
 * Supplies the selection screen's presenter, list adapter, selection type and preselected id,
 * reading the last two from the activity's intent.
 */
package com.welmevan.vmore.screen.landing.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.SelectionAdapter
import com.welmevan.vmore.app.SelectionActivityScope
import com.welmevan.vmore.enum_.SelectionType
import com.welmevan.vmore.interactor.GeneralInteractor

import dagger.Module
import dagger.Provides

/**
 * Built per activity from its intent extras; the adapter provider wires the given RecyclerView.
 */
@Module
class SelectionActivityModule(var selectionActivity: SelectionActivity, var recyclerView: RecyclerView) {

    @SelectionActivityScope
    @Provides
    fun providePresenter(generalInteractor: GeneralInteractor): SelectionActivityContract.Presenter {
        // The activity itself is handed to the presenter as its view.
        return SelectionActivityPresenterImpl(generalInteractor, selectionActivity)
    }

    @SelectionActivityScope
    @Provides
    fun provideAdapter(): SelectionAdapter {
        // Each call builds a new adapter and makes it, with a fresh vertical linear layout
        // manager, the RecyclerView's current one.
        val adapter = SelectionAdapter(selectionActivity)

        recyclerView.layoutManager = LinearLayoutManager(selectionActivity)
        recyclerView.adapter = adapter

        return adapter
    }

    /**
     * The starter puts the enum name under EXTRA_TYPE; without it the screen gets NONE.
     */
    @SelectionActivityScope
    @Provides
    fun provideType(): SelectionType {
        // valueOf matches names exactly, so an extra that is present but names no SelectionType
        // constant (wrong case included) throws IllegalArgumentException.
        return SelectionType.valueOf(
            selectionActivity.intent?.getStringExtra(SelectionActivity.EXTRA_TYPE) ?: SelectionType.NONE.name
        )
    }

    @SelectionActivityScope
    @Provides
    fun provideSelectedId(): String? {
        // Null when the intent or this extra is missing.
        return selectionActivity.intent?.getStringExtra(SelectionActivity.EXTRA_SELECTED_ID)
    }
}
