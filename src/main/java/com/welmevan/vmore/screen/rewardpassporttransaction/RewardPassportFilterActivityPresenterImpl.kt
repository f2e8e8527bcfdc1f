/*
 * Fetches member types through ProfileInteractor and passes them to the view as Category items,
 * together with the response title.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import com.welmevan.vmore.app.ResponseCallback
import com.welmevan.vmore.interactor.ProfileInteractor
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.model.response.MemberTypeResponse

class RewardPassportFilterActivityPresenterImpl(
    private val profileInteractor: ProfileInteractor,
    var view: RewardPassportFilterActivityContract.View)
    : RewardPassportFilterActivityContract.Presenter {

    override fun getMemberType() {
        profileInteractor.getMemberType().enqueue(object : ResponseCallback<MemberTypeResponse>(view) {
            override fun onSuccess(baseResponse: MemberTypeResponse?) {
                // A null response body skips the view callback entirely.
                baseResponse?.let {
                    val memberTypeList = arrayListOf<CategoryResponse.Data.Category>()

                    baseResponse.data?.memberType?.forEach { memberType ->
                        memberTypeList.add(CategoryResponse.Data.Category(memberType.key,memberType.name,memberType.name))
                    }

                    view.getMemberTypeSuccess(it.data?.title,memberTypeList)
                }
            }

            override fun onError(baseResponse: MemberTypeResponse?) {
            }
        })
    }

}
