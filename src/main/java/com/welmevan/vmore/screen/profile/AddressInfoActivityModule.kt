/*
 * Dagger module that builds the address screen's scoped objects: a presenter with the activity as
 * its view, the mode read from the launching intent, and an adapter made with that mode.
 */
package com.welmevan.vmore.screen.profile

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.adapter.AddressAdapter
import com.welmevan.vmore.app.AddressInfoActivityScope
import com.welmevan.vmore.enum_.AddressActionType
import com.welmevan.vmore.interactor.ProfileInteractor

import dagger.Module
import dagger.Provides

@Module
class AddressInfoActivityModule(var addressInfoActivity: AddressInfoActivity, var recyclerView: RecyclerView) {

    @AddressInfoActivityScope
    @Provides
    fun providePresenter(profileInteractor: ProfileInteractor): AddressInfoActivityContract.Presenter {
        return AddressInfoActivityPresenterImpl(profileInteractor, addressInfoActivity)
    }

    @AddressInfoActivityScope
    @Provides
    fun provideMode(): AddressActionType {
        // The literal key matches AddressInfoActivity.EXTRA_MODE; a missing extra makes the
        // non-null cast throw.
        return addressInfoActivity.intent.extras?.get("extra_mode") as AddressActionType
    }

    @AddressInfoActivityScope
    @Provides
    fun provideAdapter(mode: AddressActionType): AddressAdapter {
        val adapter = AddressAdapter(mode, addressInfoActivity, addressInfoActivity)

        // Providing the adapter also gives the RecyclerView a linear layout manager and attaches
        // the adapter to it.
        recyclerView.layoutManager = LinearLayoutManager(addressInfoActivity)
        recyclerView.adapter = adapter

        return adapter
    }

}
