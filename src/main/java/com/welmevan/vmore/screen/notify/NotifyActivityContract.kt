/*
 * MVP contract for the notification screen: the presenter loads a page for a country id, and the
 * view receives items, end-of-data or empty-state signals.
 */
package com.welmevan.vmore.screen.notify

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.viewholder.holder.NotifyHolder

interface NotifyActivityContract {

  interface Presenter {
    fun getNotificationList(countryId: String?)
  }

  interface View : BaseView {
    fun showNotificationList(notificationList: List<NotifyHolder>)
    fun noMoreData()
    fun emptyData()
  }

}
