/*
 * Shows a paged list of promo codes for one status. The first page is requested at setup, and
 * further pages whenever the adapter reports the end of the list. A pull to refresh resets the
 * presenter, empties the adapter and requests again. The presenter answers through the View
 * callbacks, which stop the refresh spinner and switch the loader's loading and empty states.
 */
package com.welmevan.vmore.screen.profile.promocode

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.PagingAdapter
import com.welmevan.vmore.adapter.PromoCodeListAdapter
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.PromoCodeStatusType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.PromoCodeHolder
import kotlinx.android.synthetic.main.view_recyclerview.*
import javax.inject.Inject

class PromoCodeListFragment : BaseFragment(), PromoCodeListFragmentContract.View, PagingAdapter.PagingListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Nullable, so each presenter call through it is skipped until Dagger has set it.
     */
    @JvmField
    @Inject
    var presenter: PromoCodeListFragmentPresenterImpl? = null
    /**
     * Status code sent to the server for this tab: "A", "U" or "E", set in newInstance. It and
     * type are kept in the arguments, so a fragment the system recreates still has them.
     */
    var status: String?
        get() = arguments?.getString(ARG_STATUS)
        set(value) { arguments = (arguments ?: Bundle()).apply { putString(ARG_STATUS, value) } }

    /**
     * Being lateinit, it makes refresh and the result callbacks throw if they run before
     * injection.
     */
    @Inject
    lateinit var promoCodeListAdapter: PromoCodeListAdapter

    /**
     * A missing argument reads as null. Like status, the setter replaces the arguments, so it
     * fails once Fragment.setArguments refuses, after the fragment's state is saved.
     */
    var type: PromoCodeStatusType?
        get() = arguments?.getSerializable(ARG_TYPE) as PromoCodeStatusType?
        set(value) { arguments = (arguments ?: Bundle()).apply { putSerializable(ARG_TYPE, value) } }

    override fun setupDagger() {
        // Hands the module this fragment, the recycler view and the type read from the arguments.
        DaggerPromoCodeListFragmentComponent.builder()
                .appComponent(context?.getAppComponent())
                .promoCodeListFragmentModule(PromoCodeListFragmentModule(this, mRV, type))
                .build().inject(this)
    }

    override fun setupLabel() {
    }

    override fun setupView() {
        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
        mRefreshLayout.setOnRefreshListener(this)
        mLoaderRL.setTheme(R.color.colorYellow)
        // Requests the first page.
        onEndOfList()
    }

    override fun provideLayoutId(): Int {
        return R.layout.view_recyclerview
    }

    /**
     * The presenter is reset before the adapter is cleared, so the request that follows starts
     * from the presenter's default state and not from the old page.
     */
    override fun onRefresh() {
        presenter?.restoreDefault()
        promoCodeListAdapter.clear()
        onEndOfList()
    }

    /**
     * Hides both loader states before appending, so a page that arrives after an empty result
     * replaces the empty view.
     */
    override fun getPromoCodeList(list: MutableList<PromoCodeHolder>?) {
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showLoading(false)
        mLoaderRL.showEmpty(false)

        promoCodeListAdapter.addAll(list)
    }

    /**
     * Stops the spinner and loader but leaves the empty state as it was.
     */
    override fun onResponseError(msg: String?) {
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showLoading(false)

        SingleButtonDialog(context)
                .generalErrorDialog(msg)
                .show()
    }

    override fun emptyData() {
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showEmpty(true)
    }

    /**
     * Only dismisses the adapter's loading indicator; the items already shown stay.
     */
    override fun noMoreData() {
        promoCodeListAdapter.dismissLoading()
    }

    /**
     * Sends the status code, not the type, so the server filters by "A", "U" or "E".
     */
    override fun onEndOfList() {
        presenter?.getPromoCodeList(status)
    }

    companion object {
        private const val ARG_STATUS = "status"
        private const val ARG_TYPE = "type"

        /**
         * The tab title set here is a plain property, not an argument, so it is lost if the
         * system recreates the fragment.
         */
        fun newInstance(type: PromoCodeStatusType): PromoCodeListFragment {
            val fragment = PromoCodeListFragment()
            when (type) {
                PromoCodeStatusType.VALID -> {
                    fragment.tabInfo = TabInfo(LabelManager.getLabel("valid"), 0, 0, 0, 0)
                    fragment.status = "A"
                }
                PromoCodeStatusType.USED -> {
                    fragment.tabInfo = TabInfo(LabelManager.getLabel("used"), 0, 0, 0, 0)
                    fragment.status = "U"
                }
                PromoCodeStatusType.EXPIRED -> {
                    fragment.tabInfo = TabInfo(LabelManager.getLabel("expired"), 0, 0, 0, 0)
                    fragment.status = "E"
                }
            }
            fragment.type = type

            return fragment
        }
    }
}
