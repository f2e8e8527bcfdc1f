/*
 * Shows the notification list with pull-to-refresh and paging, and posts 0 to
 * CacheManager.notifyLD when the screen is set up. Dagger injects the adapter and presenter, and
 * the module attaches the adapter to mNotifyRV. setupView then asks for the first page through
 * onEndOfList, using the selected country's id. The presenter answers through
 * showNotificationList, noMoreData, emptyData or onResponseError, and each of these stops the
 * refresh spinner. Later pages and refreshes go through onEndOfList in the same way.
 */
package com.welmevan.vmore.screen.notify

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.NotifyAdapter
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.NotificationListResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.viewholder.NotificationItemViewHolder
import com.welmevan.vmore.viewholder.holder.NotifyHolder
import com.welmevan.vmore.widget.SFProDisplayRegularEditText
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_notify.*

class NotifyActivity : BaseActivity(), NotifyActivityContract.View, PagingAdapter.PagingListener,
  SwipeRefreshLayout.OnRefreshListener, NotificationItemViewHolder.ItemListener {

  @Inject
  lateinit var notifyAdapter: NotifyAdapter

  @Inject
  lateinit var presenter: NotifyActivityContract.Presenter

  override fun provideLayoutId(): Int {
    return R.layout.activity_notify
  }

  companion object {
    fun start(mContext: Context?) {
      // If the context is null, nothing is started.
      mContext?.pushActivity(Intent(mContext, NotifyActivity::class.java))
    }
  }

  override fun setupDagger() {
    // mNotifyRV is read here through the synthetic view lookup, so the layout must already be
    // inflated before injection runs.
    DaggerNotifyActivityComponent.builder()
        .appComponent(
            getAppComponent()
        )
        .notifyActivityModule(
            NotifyActivityModule(
                this,
                mNotifyRV
            )
        )
        .build()
        .inject(this)
  }

  override fun setupLabel() {
    mTitleTB.title(LabelManager.getLabel("notify"))
  }

  override fun setupView() {
    CacheManager.notifyLD.postValue(0)
    mTitleTB.disableSearch()
    mTitleTB.hideDivider()

    lightTheme()

    mLoaderRL.setTheme(R.color.colorYellow)
    mTitleTB.findViewById<SFProDisplayRegularEditText>(R.id.mSearchET).addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        filter()
      }

      override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
      ) {
      }

    })

    mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
    mRefreshLayout.setOnRefreshListener(this)

    // The first page is requested by the same path the adapter uses when the list end is reached,
    // so setup needs no separate load call.
    onEndOfList()
  }

  private fun filter() {

  }

  override fun onBackPressed() {

    keyboardManager?.hideSoftKeyboard()

    // Back first closes an open search and only leaves the screen when no search is active.
    if (mTitleTB.isSearching()) {
      mTitleTB.closeSearch()
    } else {
      super.onBackPressed()
    }
  }

  // Hides both the loader and the empty state before handing the items to the adapter, so an
  // earlier empty view does not stay over new data.
  override fun showNotificationList(notificationList: List<NotifyHolder>) {
    mRefreshLayout.isRefreshing = false

    mLoaderRL.showLoading(false)
    mLoaderRL.showEmpty(false)
    notifyAdapter.addAll(notificationList)

    filter()
  }

  override fun onEndOfList() {
    presenter.getNotificationList(CacheManager.getSelectedCountry()?.countryId)
  }

  override fun noMoreData() {
    mRefreshLayout.isRefreshing = false
    notifyAdapter.dismissLoading()
  }

  override fun emptyData() {
    mRefreshLayout.isRefreshing = false
    mLoaderRL.showEmpty(true)
  }

  override fun onRefresh() {
    // The shown items are cleared and restoreDefault is called on the presenter before the next
    // request is made. The cast holds only while the module provides NotifyActivityPresenterImpl.
    notifyAdapter.clear()
    (presenter as NotifyActivityPresenterImpl).restoreDefault()
    onEndOfList()
  }

  override fun onResponseError() {
    super.onResponseError()
    mRefreshLayout.isRefreshing = false
    // The empty view appears only when nothing is shown yet, so a failed later page keeps the rows
    // already loaded.
    if (notifyAdapter.itemCount == 0) {
      mLoaderRL.showEmpty(true)
    }
  }

  override fun onItemClick(notificationItem: NotificationListResponse.Data.NotificationData?) {
    // A click opens MainActivity only when the redirect url is present and not blank. A null or
    // blank value ignores the tap.
    notificationItem?.reditrectMobileUrl?.let {

      if (!it.isBlank()) {
        MainActivity.start(this, notificationItem)
      }

    }
  }
}
