/*
 * Gives fragments a common lifecycle: it inflates the subclass's layout, runs its setup hooks in a
 * fixed order, and passes the BaseView callbacks that presenters invoke on to the hosting
 * BaseActivity, so loading, errors and shared data are handled at activity level. A one-time flag
 * lets subclasses act when the fragment is first made active.
 */
package com.welmevan.vmore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welmevan.vmore.app.data.PrefManager
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.utils.KeyboardManager
import com.nobledigital.vmore.R
import javax.inject.Inject

abstract class BaseFragment : Fragment(), BaseView {

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Cleared by the first isFirstLaunch call, so firstLaunchEvent fires once per instance; the
     * flag is not written to the saved state, so a recreated fragment starts at true again.
     */
    private var firstLaunch = true
    open var icon: String? = null

    open fun firstLaunchEvent() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(provideLayoutId(), container, false)
    }

    override fun onResponseError() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hard cast throws if the host is anything other than a BaseActivity, unlike the safe
        // casts in the forwarding methods below.
        KeyboardManager(view.findViewById(R.id.root), context as BaseActivity)

        // Injection runs first so the lateinit prefManager is set before setupLabel and setupView
        // may read it; reading it earlier throws.
        setupDagger()
        setupLabel()
        setupView()
    }

    /**
     * If the fragment is detached or its host is not a BaseActivity, the safe cast yields null and
     * the call is dropped silently; every forwarding method here behaves the same way.
     */
    override fun showLoadingState(show: Boolean) {
        (context as? BaseActivity)?.showLoadingState(show)
    }

    override fun internalServerError() {
        (context as? BaseActivity)?.internalServerError()
    }

    override fun clientError(throwable: Throwable?) {
        (context as? BaseActivity)?.clientError(throwable)
    }

    override fun onInternetSucks() {
        (context as? BaseActivity)?.onInternetSucks()
    }

    override fun exceptionError(exception: Exception) {
        (context as? BaseActivity)?.exceptionError(exception)
    }

    override fun sessionExpired() {
        (context as? BaseActivity)?.sessionExpired()
    }

    fun onActive() {
        if (isFirstLaunch())
            firstLaunchEvent()
    }

    private fun isFirstLaunch(): Boolean {
        if (firstLaunch) {
            firstLaunch = false
            return true
        }
        return false
    }

    open var tabInfo: TabInfo = TabInfo("", 0, 0, 0, 0)

    // Java-style form its callers use; @JvmName keeps it apart from the property setter
    @JvmName("setTabInfoCall") fun setTabInfo(value: TabInfo) { tabInfo = value }

    class TabInfo(var title: String?, var activeIcon: Int = 0, var inactiveIcon: Int = 0, var activeColor: Int = 0, var inactiveColor: Int = 0)

    override fun getCartListSuccess(cartListData: CartListingResponse.Data?) {
        (context as? BaseActivity)?.getCartListSuccess(data = cartListData)
    }

    override fun showProfile(profileData: ProfileResponse.Data?) {
        (context as? BaseActivity)?.showProfile(profileData)
    }

    override fun getCountryCodeSuccess(countryCodeResponse: CountryCodeResponse?) {
        (context as? BaseActivity)?.getCountryCodeSuccess(countryCodeResponse)
    }

    override fun getWishListSuccess(data: CartListingResponse.Data?) {
        (context as? BaseActivity)?.getWishListSuccess(data)
    }

    override fun getWishListError(response: BaseResponse?) {
        (context as? BaseActivity)?.getWishListError(response)
    }
}
