/*
 * Pairs splash requests with their callbacks: getLanguageList answers through showLanguageList,
 * getAppSetting through onAppSettingSuccess or onAppSettingError.
 */
package com.welmevan.vmore.screen.splashscreen

import com.welmevan.vmore.base.BaseView
import com.welmevan.vmore.model.response.AppSettingResponse
import com.welmevan.vmore.model.response.LanguageResponse

interface SplashScreenActivityContract  {

    interface View: BaseView {
        fun showLanguageList(languageResponse: LanguageResponse?)
        fun onAppSettingSuccess(appSettingResponse: AppSettingResponse?)
        fun onAppSettingError(appSettingResponse: AppSettingResponse?)
    }

    interface Presenter {
        fun getLanguageList()
        fun getAppSetting()
    }
}
