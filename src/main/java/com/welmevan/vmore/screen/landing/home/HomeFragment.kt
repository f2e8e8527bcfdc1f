/*
 * Shows the home feed in a RecyclerView, acting as the view side of the home presenter contract
 * and as the click listener for the feed's view holders. setupView wires up the guest panel,
 * pull-to-refresh, both toolbars and the cache observers, then asks the presenter for the feed.
 * The presenter answers through showHomeList, onResponseError, showPopUpBanner and the
 * subscription callbacks. setupView uses the injected presenter and homeAdapter, so injection must
 * run first. A pop-up banner that arrives while the fragment is paused is kept in mPopUpData with
 * delayBanner set, and onResume shows it.
 */
package com.welmevan.vmore.screen.landing.home

import android.view.ViewTreeObserver

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.daimajia.androidanimations.library.Techniques
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.HomeAdapter
import com.welmevan.vmore.adapter.RedemptionVmoreProductAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.dialog.PopUpBannerDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.FlavorManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.TransitionManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.viewholder.HomeLearnMoreViewHolder
import com.welmevan.vmore.viewholder.HomeRecommendedProductViewHolder
import com.welmevan.vmore.viewholder.HomeSpecialOffersProductViewHolder
import com.welmevan.vmore.viewholder.HomeSpecialOffersViewHolder
import com.welmevan.vmore.viewholder.HomeVmoreMemberViewHolder
import com.welmevan.vmore.viewholder.HomeVoucherViewHolder
import com.welmevan.vmore.viewholder.holder.HomeHolder
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct
import com.welmevan.vmore.widget.AuthenticateRequestPanel
import com.welmevan.vmore.widget.GeneralToolbar

import kotlinx.android.synthetic.main.fragment_home.view.*

import javax.inject.Inject

class HomeFragment : BaseFragment(), HomeAdapter.HomeNavigateListener, HomeFragmentContract.View, RedemptionVmoreProductAdapter.ProductListener,
    HomeRecommendedProductViewHolder.ItemListener, HomeSpecialOffersProductViewHolder.ItemListener, SwipeRefreshLayout.OnRefreshListener,
    HomeVmoreMemberViewHolder.HomeVmoreMemberListener, HomeVoucherViewHolder.HomeVoucherListener, HomeLearnMoreViewHolder.LearnMoreListener,
    HomeSpecialOffersViewHolder.HomeSpecialListener {

    companion object {
        /**
         * firstStart is stored on the instance and passed unchanged to presenter.getHome on the
         * first load.
         */
        fun newInstance(firstStart: Boolean?): HomeFragment {
            return HomeFragment().apply {
                this.firstStart = firstStart
            }
        }
    }

    var firstStart: Boolean? = null

    /**
     * Set when a banner arrives while the fragment is paused or another banner is still pending;
     * onResume shows mPopUpData and clears it.
     */
    var delayBanner = false

    @Inject
    lateinit var presenter: HomeFragmentContract.Presenter

    @Inject
    lateinit var homeAdapter: HomeAdapter

    /**
     * Latest banner given to showPopUpBanner, kept so onResume can show it later.
     */
    var mPopUpData: HomeResponse.Data.ProductBanner.BannerData? = null

    override fun provideLayoutId(): Int = R.layout.fragment_home

    override fun setupDagger() {
        // requireView throws if the view does not exist yet, and the module receives the
        // RecyclerView mRV, so this needs the inflated layout.
        DaggerHomeFragmentComponent.builder()
            .appComponent(context?.getAppComponent())
            .homeFragmentModule(HomeFragmentModule(this, requireView().mRV))
            .build()
            .inject(this)
    }

    override fun setupLabel() {

    }

    override fun setupView() {
        // authenticate panel
        requireView().mAuthPanel.setGuestListener(object : AuthenticateRequestPanel.GuestListener {

            // When the guest panel is used, waits for its next layout pass and then sets the
            // list's bottom padding to 46 converted by toPx, keeping the other paddings.
            override fun onGuest() {
                requireView().mAuthPanel.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                    override fun onGlobalLayout() {
                        requireView().mRV.setPadding(
                            requireView().mRV.paddingLeft,
                            requireView().mRV.paddingTop,
                            requireView().mRV.paddingRight,
                            46f.toPx(context)
                        )

                        // Removing the listener makes the padding apply once instead of on every
                        // later layout pass.
                        requireView().mAuthPanel.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }

                })
            }

        })

        // Layout
        requireView().mLoaderRL.setEmptyViewPaddingTop(64f)
        requireView().mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
        // Pull-to-refresh calls onRefresh on this fragment.
        requireView().mRefreshLayout.setOnRefreshListener(this)
        requireView().mGeneralTB.backgroundColor(android.R.color.transparent)
        requireView().mGeneralTB.hideSearch()
        requireView().mGeneralTB.lightTheme()
        requireView().mPopTB.backgroundColor(R.color.colorF8F8F8)
        requireView().mPopTB.lightTheme()

        // Only the TW flavor makes mPopTB visible here; otherwise it keeps its layout visibility
        // until the scroll listener changes it.
        if (FlavorManager.isVMoreTW()) {
            requireView().mPopTB.visibility = android.view.View.VISIBLE
        }

        // cache
        CacheManager.cartListLD.observe(this as LifecycleOwner, Observer {
            requireView().mCartCTI.quantity(it?.totalItem)
            requireView().mPopTB.mCartCTI.quantity(it?.totalItem)
        })
        CacheManager.notifyLD.observe(this, Observer {
            requireView().mNotifyCTI.notifyQuantity(it)
            requireView().mPopTB.mNotifyCTI.notifyQuantity(it)
        })

        // load
        requireView().mLoaderRL.setTheme(R.color.colorYellow)

        // listener
        requireView().mRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Direction of the latest scroll event: true when dy is positive, meaning the list
            // moved toward later items.
            var scrollingUp = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                scrollingUp = dy > 0

                // The offset of the first feed item, made non-negative below, decides whether
                // mPopTB is shown or hidden.
                var positionY = ScreenManager.getPositionY(homeAdapter.getFirstViewHolder()?.itemView)

                if (positionY < 0) {
                    positionY *= -1
                }

                // Example: moving back with positionY 0 returns at once; moving forward with
                // positionY 350 expands mPopTB with a bounce; moving back with positionY 150 hides
                // it if visible. At exactly 200 neither branch runs.
                if (!scrollingUp && positionY == 0) {
                    return
                }

                if (scrollingUp && positionY > 200) {
                    TransitionManager.expandPanel(requireView().mPopTB, Techniques.BounceInDown)
                } else if (!scrollingUp && positionY < 200) {
                    if (requireView().mPopTB.visibility == android.view.View.VISIBLE) {
                        requireView().mPopTB.visibility = android.view.View.GONE
                    }
                }
            }
        })

        // First load; the result returns through showHomeList or onResponseError.
        presenter.getHome(firstStart)
    }

    override fun navigateToPage(mainPage: Int, subPage: Int) {
        (context as MainActivity).navigateToPage(mainPage, subPage)
    }

    /**
     * Always goes to main page 3, sub page 1 of MainActivity.
     */
    override fun onSeeAll() {
        (context as MainActivity).navigateToPage(3, 1)
    }

    /**
     * Clears the preload image, loader, empty view and refresh spinner before replacing the
     * adapter's items.
     */
    override fun showHomeList(homeList: List<HomeHolder>) {
        requireView().mPreloadIV.visibility = android.view.View.GONE
        requireView().mLoaderRL.showLoading(false)
        requireView().mLoaderRL.showEmpty(false)
        requireView().mRefreshLayout.isRefreshing = false

        homeAdapter.setList(homeList)
    }

    /**
     * Each onItemClick overload passes its item in a different argument slot of
     * launchB4PShopNowActivity and null in the others.
     */
    override fun onItemClick(recommendedProduct: HomeResponse.Data.ProductB4PRecommended.Affiliate?) {
        (context as? BaseActivity)?.launchB4PShopNowActivity(context, null, recommendedProduct, null, null)
    }

    override fun onItemClick(specialOffersProduct: SpecialOfferListingResponse.Data.ProductB4PSpecialOffers?) {
        (context as? BaseActivity)?.launchB4PShopNowActivity(context, null, null, specialOffersProduct, null)
    }

    override fun onExternalDirect(redemptionVmoreProduct: RedemptionVmoreProduct?) {

    }

    override fun onProductSelected(redemptionVmoreProduct: RedemptionVmoreProduct?) {

    }

    override fun onLearnMore() {
        (context as? BaseActivity)?.launchUrl("v-more://share")
    }

    /**
     * A refresh always passes false as firstStart.
     */
    override fun onRefresh() {
        presenter.getHome(false)
    }

    override fun onResponseError() {
        super.onResponseError()

        requireView().mPreloadIV.visibility = android.view.View.GONE
        requireView().mRefreshLayout.isRefreshing = false

        // The empty view appears only when nothing has loaded yet; a list from an earlier load
        // stays visible after a failed refresh.
        if (homeAdapter.getItemCount() == 0) {
            requireView().mLoaderRL.showEmpty(true)
        }
    }

    override fun enableScanner(enable: Boolean) {
        (context as? MainActivity)?.enableScanner(enable)
    }

    override fun showPopUpBanner(popUpData: HomeResponse.Data.ProductBanner.BannerData?, index: Int) {
        // A null popUpData does nothing. Otherwise the index is saved to both prefManager and
        // CacheManager, and a newer banner overwrites a pending one, so onResume shows only the
        // latest.
        popUpData?.let {
            mPopUpData = it
            prefManager.bannerIndex = index
            CacheManager.bannerIndex = index

            // Deferred while paused or while a banner is already waiting, so two banners never
            // queue.
            if (delayBanner || !isActive) {
                delayBanner = true
            } else {
                // With no context the banner is neither shown nor marked for later.
                context?.let {
                    PopUpBannerDialog(context, popUpData).show()
                }
            }
        }
    }

    override fun onSubscribe() {
        (context as? MainActivity)?.getVmoreSubscriptionPlan()
    }

    override fun onSubscriptionUpdateError() {
        // Rebinds every row without changing the adapter's list.
        homeAdapter.notifyDataSetChanged()
    }

    override fun onSubscriptionUpdateSuccess(autoDeduct: String?) {
        homeAdapter.updateVmoreMemberSubscription(autoDeduct)
    }

    override fun onAutoSubscriptionCheck(checked: Boolean) {
        // Turns the toggle into the flag string the presenter receives: true gives "1", false
        // gives "0".
        presenter.updateVmoreProSubscription(if (checked) "1" else "0")
    }

    fun generalToolbar(): GeneralToolbar {
        return requireView().mGeneralTB
    }

    override fun onViewMore() {
        (context as? BaseActivity)?.launchB4PSeeMoreActivity(context)
    }

    // tab
    var isActive: Boolean = true

    override fun onPause() {
        super.onPause()
        isActive = false
    }

    override fun onResume() {
        super.onResume()

        isActive = true

        // Shows a banner deferred while paused, then clears the flag so it appears only once.
        if (delayBanner && mPopUpData != null) {
            PopUpBannerDialog(context, mPopUpData!!).show()
            delayBanner = false
        }
    }

    /**
     * Tab title, icons and colors; the label is read from LabelManager when the fragment is
     * constructed.
     */
    override var tabInfo = TabInfo(
        LabelManager.getLabel("home"),
        R.mipmap.nav_home_active,
        R.mipmap.home,
        R.color.colorHomeTab,
        R.color.colorBlackText
    )

}
