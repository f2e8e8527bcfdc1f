package com.welmevan.vmore.interactor

import com.welmevan.vmore.app.DataRepository
import com.welmevan.vmore.app.ItemPerPage
import com.welmevan.vmore.base.BaseInteractorImpl
import com.welmevan.vmore.model.response.NotificationListResponse
import retrofit2.Call

class NotifyInteractorImpl(dataRepository: DataRepository) :
    BaseInteractorImpl(dataRepository), NotifyInteractor {

    override fun getNotificationList(countryID: String?, page: Int?): Call<NotificationListResponse> {
        // The page size is fixed at ItemPerPage.notifyList; page is passed through as given,
        // including null.
        return dataRepository.getNotificationList(countryID, ItemPerPage.notifyList, page)
    }
}
