/*
 * Adds a paged notification-list call to BaseInteractor. The implementation fixes the page size,
 * so callers pass only a country id and a page number.
 */
package com.welmevan.vmore.interactor

import com.welmevan.vmore.base.BaseInteractor
import com.welmevan.vmore.model.response.NotificationListResponse
import retrofit2.Call

interface NotifyInteractor : BaseInteractor {

    fun getNotificationList(countryID: String?, page: Int?): Call<NotificationListResponse>
}
