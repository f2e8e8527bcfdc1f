/*
 * Supplies the notification screen's presenter and adapter, each as a single instance per
 * NotifyActivityScope. The module holds the activity and its RecyclerView. Providing the adapter
 * also wires it into that RecyclerView.
 */
package com.welmevan.vmore.screen.notify

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.adapter.NotifyAdapter
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.app.NotifyActivityScope
import com.welmevan.vmore.interactor.NotifyInteractor
import com.welmevan.vmore.viewholder.NotificationItemViewHolder
import dagger.Module
import dagger.Provides

@Module
class NotifyActivityModule(
  var notifyActivity: NotifyActivity, var recyclerView: RecyclerView
) {

  @Provides
  @NotifyActivityScope
  fun providePresenter(interactor: NotifyInteractor): NotifyActivityContract.Presenter {
    return NotifyActivityPresenterImpl(
        interactor, notifyActivity
    )
  }

  @Provides
  @NotifyActivityScope
  fun provideNotifyAdapter(): NotifyAdapter {
    // The activity fills three roles here: context, item click listener and paging listener. The
    // casts succeed because NotifyActivity implements both interfaces.
    val adapter = NotifyAdapter(
        notifyActivity,
        notifyActivity as NotificationItemViewHolder.ItemListener,
        notifyActivity as PagingAdapter.PagingListener
    )

    // Because this wiring happens inside the provider, the RecyclerView gets its layout manager
    // and adapter only when Dagger injects notifyAdapter.
    recyclerView.layoutManager = LinearLayoutManager(notifyActivity)
    recyclerView.adapter = adapter

    return adapter
  }

}
