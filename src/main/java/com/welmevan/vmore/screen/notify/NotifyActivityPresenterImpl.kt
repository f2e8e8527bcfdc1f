/*
 * Loads pages of notifications through a Retrofit call and routes each result to the view.
 * getNotificationList checks canRequest from PagingPresenter, builds the call for the current page
 * and enqueues it with a ResponseCallback bound to the view. onStart and onFinished set the
 * request flag around each call. A non-empty page goes to showNotificationList, an empty first
 * page to emptyData, and an empty later page to noMoreDataOnPage.
 */
package com.welmevan.vmore.screen.notify

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.base.PagingPresenter
import com.welmevan.vmore.interactor.NotifyInteractor
import com.welmevan.vmore.model.response.NotificationListResponse
import com.welmevan.vmore.viewholder.holder.NotifyHolder
import retrofit2.Call

class NotifyActivityPresenterImpl(
  private val notifyInteractor: NotifyInteractor,
  var view: NotifyActivityContract.View
) : PagingPresenter(
    view
), NotifyActivityContract.Presenter {

  /**
   * Holds the latest call so that cancelRunningRequest can cancel it. Each request replaces it.
   */
  var notificationInteractor: Call<NotificationListResponse>? = null

  override fun getNotificationList(countryId: String?) {
    // While canRequest reports false, the call returns without making a request.
    if (!canRequest()) {
      return
    }

    notificationInteractor = notifyInteractor.getNotificationList(
        countryId, page
    )

    notificationInteractor?.enqueue(
        object : ResponseCallback<NotificationListResponse>(
            view
        ) {
          override fun onStart() {
            super.onStart()
            setRequest(1)
          }

          override fun onSuccess(baseResponse: NotificationListResponse?) {
            val notificationList = mutableListOf<NotifyHolder>()

            baseResponse?.data?.dataList?.let {
              // Example: an empty list on page 1 shows the empty state. An empty list on page 3
              // goes to noMoreDataOnPage, which also calls view.noMoreData to stop the adapter's
              // loading row.
              if (it.isEmpty() && page == 1) {

                view.emptyData()

              } else if (it.isEmpty()) {

                noMoreDataOnPage()

              } else {

                notificationList.addAll(it)

                view.showNotificationList(notificationList)
              }
            }

            // page grows after every successful response, including empty ones and ones whose
            // dataList is null, so the next call asks for the following page.
            page++
          }

          override fun onError(baseResponse: NotificationListResponse?) {

          }

          override fun onFinished() {
            super.onFinished()
            // setRequest(0) runs after the response has been handled and setRequest(1) runs at
            // start, so the flag brackets the whole call.
            setRequest(0)
          }

          override fun showLoadingState(show: Boolean) {

          }
        }
    )
  }

  override fun cancelRunningRequest() {
    notificationInteractor?.cancel()
  }

  override fun noMoreDataOnPage() {
    super.noMoreDataOnPage()
    view.noMoreData()
  }

}
