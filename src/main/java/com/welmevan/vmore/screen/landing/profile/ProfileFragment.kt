package com.welmevan.vmore.screen.landing.profile

import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.TransactionStatusType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.model.response.VMoreProInfoResponse
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.screen.WebViewActivity
import com.welmevan.vmore.screen.profile.B4PTransactionDetailActivity
import com.welmevan.vmore.screen.profile.HistoryActivity
import com.welmevan.vmore.screen.profile.HistoryMainFragment
import com.welmevan.vmore.screen.profile.MembershipUpgradeActivity
import com.welmevan.vmore.screen.profile.MyAccountActivity
import com.welmevan.vmore.screen.profile.MyReferralsActivity
import com.welmevan.vmore.screen.profile.SubmissionActivity
import com.welmevan.vmore.screen.profile.promocode.PromoCodeListActivity
import com.welmevan.vmore.screen.profile.vmorepro_subscription.VmoreProSubscriptionActivity
import com.welmevan.vmore.screen.rewardpassporttransaction.RewardPassportTransactionActivity
import com.welmevan.vmore.screen.social.ShareActivity
import com.welmevan.vmore.screen.term.TermActivity
import com.welmevan.vmore.utils.DrawableUtils
import com.welmevan.vmore.utils.FlavorManager
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import kotlinx.android.synthetic.main.fragment_profile.*
import javax.inject.Inject

/**
 * Tab screen for the user's profile: it shows wallet balances, order-status shortcuts and menu
 * rows, and opens other activities on tap. Profile data is requested through the injected
 * presenter, and results come back through showProfile or onResponseError. One instance serves as
 * the click listener for every view wired in setupView, and as the pull-to-refresh listener.
 */
class ProfileFragment : BaseFragment(), View.OnClickListener, ProfileFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var countryMap: Map<String, @JvmSuppressWildcards Int>

    /**
     * Stays uninitialized until setupDagger runs inject. Code that may run earlier has to check
     * this::presenter.isInitialized, as onRefresh does.
     */
    @Inject
    lateinit var presenter: ProfileFragmentContract.Presenter

    /**
     * True means wallet balances are shown. The eye icon flips it, and because it is a field, the
     * chosen state carries over to every later showProfile call.
     */
    var walletToggle: Boolean = true

    /**
     * Builds the fragment's component from the host's app component and a module holding this
     * view. Calling inject fills countryMap and presenter, and the rest of the fragment depends on
     * both.
     */
    override fun setupDagger() {
        DaggerProfileFragmentComponent.builder()
                .appComponent(context?.getAppComponent())
                .profileFragmentModule(ProfileFragmentModule(this))
                .build().apply {
                    inject(this@ProfileFragment)
                }
    }

    /**
     * Sets the static texts and icons. showProfile later overwrites some of them, such as the
     * wallet row titles and the order-status labels, with values from the server.
     */
    override fun setupLabel() {
        mNotifyCTI.title(LabelManager.getLabel("notify"), 10.0f)
        mCartCTI.title(LabelManager.getLabel("cart"), 10.0f)
        mMessageTV.text = LabelManager.getLabel("get_more_benefits_of_v-more._upgrade_now!")
        mViewTV.text = LabelManager.getLabel("view_upgrade_options")
        mMyPurchaseView.setup(LabelManager.getLabel("my_purchases"), R.mipmap.mypurchase, false)
        mB4PTransactionView.setup(LabelManager.getLabel("b4p_transaction_details"), R.mipmap.icon_profile_myb4p, false)
        mShareTV.text = LabelManager.getLabel("share_now")
        mRewardPassportView.setup(LabelManager.getLabel("my_reward_passport"), R.mipmap.reward_passport_icon, false)
        mFaqView.setup(LabelManager.getLabel("faq"), R.mipmap.icon_profile_faq, false)
        mSettingView.setup(LabelManager.getLabel("setting"), R.mipmap.icon_setting, true)
        // The submission row is shown only when the cached selected country has code SG. A null
        // country or any other code hides it.
        val selectedCountry = CacheManager.getSelectedCountry()
        if (selectedCountry?.code == "SG") {
            mSubmissionView.setup(LabelManager.getLabel("b4p_submission"), R.mipmap.icon_profile_b4p_submission, false)
            mSubmissionView.visibility = View.VISIBLE
        } else {
            mSubmissionView.visibility = View.GONE
        }

        // This check runs after the country check, so the TW flavor always shows the submission
        // row, even when the country is not SG. It also hides the FAQ row.
        if (FlavorManager.isVMoreTW()) {
            mSubmissionView.setup(LabelManager.getLabel("b4p_submission"), R.mipmap.icon_profile_b4p_submission, false)
            mSubmissionView.visibility = View.VISIBLE

            mFaqView.visibility = View.GONE
        }

        mMessageTV.text = LabelManager.getLabel("get_more_benefits_of_v-more._upgrade_now!")

        mViewTV.text = LabelManager.getLabel("view_upgrade_options")

        mMyReferralsView.setup(LabelManager.getLabel("my_referrals"), R.mipmap.icon_profile_my_referral, false)
        mPromoCodeView.setup(LabelManager.getLabel("my_promo_code"), R.mipmap.icon_profile_promo_code, false)
        mGiveUsFeedBackView.setup(LabelManager.getLabel("gv_us_feedback"), R.mipmap.icon_profile_feedback, true)
        mVersionTV.text = LabelManager.getLabel("version") + ": 1.4.7 (97)"

        mMyRewardPassportTV.text = LabelManager.getLabel("my_reward_passport")
        mMyRedeemPassportTV.text = LabelManager.getLabel("my_redeem_passport")

        mTotalRewardPointTV.text = LabelManager.getLabel("total_reward_point")
        mTotalRedeemPointTV.text = LabelManager.getLabel("total_redeem_point")
        mReferralPTV.text = LabelManager.getLabel("referral_p")
        mRedeemPTV.text = LabelManager.getLabel("redeem_p")
        mRedeemTicketTV.text = LabelManager.getLabel("redeem_ticket")
        mRebatePTV.text = LabelManager.getLabel("rebate_p")
        mMyPurchasesTV.text = LabelManager.getLabel("my_purchases")
        // These are placeholder labels. showProfile replaces the first four with order-status
        // values and swaps the icons used by mToShipPDI and mReceivedPDI.
        mToConfirmPDI.icon(R.mipmap.icon_profile_to_confirm, LabelManager.getLabel("to_confirm"))
        mToShipPDI.icon(R.mipmap.icon_profile_shipping, LabelManager.getLabel("shipping"))
        mReceivedPDI.icon(R.mipmap.icon_profile_to_pick_up, LabelManager.getLabel("to_pick_up"))
        mCompletedPDI.icon(R.mipmap.icon_profile_completed, LabelManager.getLabel("completed"))
        mVoucherPDI.icon(R.mipmap.icon_profile_voucher, LabelManager.getLabel("voucher"))

        mSharingIsRewardingTV.text = LabelManager.getLabel("sharing_is_rewarding")
        mMoreWaysTV.text = LabelManager.getLabel("more_ways_to_earn_more")
        mViewAllTV.text = LabelManager.getLabel("view_all")
    }

    override fun setupView() {
        val selectedCountry = CacheManager.getSelectedCountry()
        // A null country code or a code missing from countryMap falls back to the default
        // background. For example, a code absent from the map gives R.mipmap.profile_country.
        mProfileBgIV.setImageResource(countryMap[selectedCountry?.code] ?: R.mipmap.profile_country)

        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
        // Pull-to-refresh calls onRefresh on this fragment. The spinner is stopped again in
        // showProfile or onResponseError.
        mRefreshLayout.setOnRefreshListener(this)


        mNotifyCTI.icon(R.mipmap.setting_noti_white)
        mCartCTI.icon(R.mipmap.setting_shopping_cart_white)
        mWishCTI.icon(R.mipmap.icon_wishlist)
        mScanQrCTI.icon(R.mipmap.icon_scan_qr_white)
        mSettingCTI.icon(R.mipmap.icon_setting)
        mNotifyCTI.hideTitle()
        mCartCTI.hideTitle()
        mWishCTI.hideTitle()
        mScanQrCTI.hideTitle()
        mSettingCTI.hideTitle()

        mViewTV.background = DrawableUtils.getDrawableWithColor(context, R.drawable.background_rect_solid_radius, R.color.colorWhite)

        mNotifyCTI.setOnClickListener(this)
        mCartCTI.setOnClickListener(this)
        mWishCTI.setOnClickListener(this)
        mScanQrCTI.setOnClickListener(this)
        mSettingCTI.setOnClickListener(this)
        mViewAllTV.setOnClickListener(this)
        mToConfirmPDI.setOnClickListener(this)
        mToShipPDI.setOnClickListener(this)
        mReceivedPDI.setOnClickListener(this)
        mCompletedPDI.setOnClickListener(this)
        mVoucherPDI.setOnClickListener(this)
        mMyPurchaseView.setOnClickListener(this)
        mRewardPassportView.setOnClickListener(this)
        mShareView.setOnClickListener(this)
        mMyReferralsView.setOnClickListener(this)
        mPromoCodeView.setOnClickListener(this)
        mB4PTransactionView.setOnClickListener(this)
        mSubmissionView.setOnClickListener(this)
        mFaqView.setOnClickListener(this)
        mSettingView.setOnClickListener(this)
        mGiveUsFeedBackView.setOnClickListener(this)
        mMyRewardPassportTV.setOnClickListener(this)
        mMyRedeemPassportTV.setOnClickListener(this)
        mReferralPointLL.setOnClickListener(this)
        mRedeemPointLL.setOnClickListener(this)
        mRebatePointLL.setOnClickListener(this)
        mRedeemTicketLL.setOnClickListener(this)
        mViewTV.setOnClickListener(this)

        // Each observer is bound to this fragment's lifecycle and updates a badge whenever the
        // cache posts a new value. A null cart or wish list passes a null quantity to the badge.
        CacheManager.getCartListLD().observe(this, Observer {
            mCartCTI.quantity(it?.totalItem)
        })

        CacheManager.getNotifyLD().observe(this, Observer {
            mNotifyCTI.notifyQuantity(it)
        })

        CacheManager.wishListLD.observe(this, Observer {
            mWishCTI.quantity(it?.totalItem)
        })

        // Starts the first profile load. The guard in onRefresh skips it when nobody is logged in
        // or injection has not happened yet.
        onRefresh()
    }

    override fun provideLayoutId() = R.layout.fragment_profile

    /**
     * Dispatches on view identity. A view with no branch does nothing here, mSettingCTI for
     * example. It gets its own listener in showProfile, so before the first profile arrives,
     * tapping it has no effect.
     */
    override fun onClick(v: View?) {
        when (v) {
            mShareView -> {
                // Reads the share link from the cached profile LiveData. If there is no cached
                // profile or no tellYourFriend entry, the tap is ignored.
                CacheManager.getUserProfileLD().value?.tellYourFriend?.let {
                    ShareActivity.start(context, it.link)
                }
            }
            mNotifyCTI -> {
                (context as? BaseActivity)?.launchNotifyActivity(context)
            }
            mViewTV -> {
                MembershipUpgradeActivity.start(context)
            }
            mSubmissionView -> {
                SubmissionActivity.start(context)
            }
            mRewardPassportView -> {
                RewardPassportTransactionActivity.start(context, null)
            }
            mFaqView -> {
                WebViewActivity.start(context, LabelManager.getLabel("faq"), CacheManager.appSettingData?.getFaqUrl(CacheManager.selectedLanguage?.locale))
            }
            mSettingView -> {
                MyAccountActivity.start(context, null)
            }
            mCartCTI -> {
                (context as? BaseActivity)?.launchShoppingCartActivity(context)
            }
            mWishCTI -> {
                (context as? BaseActivity)?.launchWishListActivity(context)
            }
            mB4PTransactionView -> {
                B4PTransactionDetailActivity.start(context)
            }
            mScanQrCTI -> {
                (context as? BaseActivity)?.launchScanQrActivity(context)
            }
            mMyPurchaseView -> {
                // The ?: return exits onClick without opening anything when the cached profile has
                // no order status named after the requested category.
                HistoryActivity.start(context, getSubType(TransactionStatusType.CATEGORY_ALL) ?: return)
            }
            mMyRewardPassportTV -> {
                RewardPassportTransactionActivity.start(context, null)
            }
            mMyRedeemPassportTV -> {
                RewardPassportTransactionActivity.start(context, null)
            }
            mReferralPointLL -> {
                // Each wallet row passes its own string to the transaction screen. The passport
                // rows and both passport text views pass null instead.
                RewardPassportTransactionActivity.start(context, "cc")
            }
            mRedeemPointLL -> {
                RewardPassportTransactionActivity.start(context, "redemption_wallet")
            }
            mRebatePointLL -> {
                RewardPassportTransactionActivity.start(context, "reward")
            }
            mRedeemTicketLL -> {
                RewardPassportTransactionActivity.start(context, "redeem_ticket")
            }
            mMyReferralsView -> {
                MyReferralsActivity.start(context)
            }
            mPromoCodeView -> {
                PromoCodeListActivity.start(context)
            }

            mToConfirmPDI -> {
                // Each shortcut looks up the matching order status in the cached profile. If none
                // matches, the tap does nothing, just as with the other getSubType ?: return
                // branches.
                HistoryActivity.start(context, getSubType(TransactionStatusType.CATEGORY_TO_SHIP) ?: return)
            }

            mToShipPDI -> {
                HistoryActivity.start(context, getSubType(TransactionStatusType.CATEGORY_TO_PICKUP) ?: return)
            }

            mReceivedPDI -> {
                HistoryActivity.start(context, getSubType(TransactionStatusType.CATEGORY_TO_RECEIVE) ?: return)
            }

            mCompletedPDI -> {
                HistoryActivity.start(context, getSubType(TransactionStatusType.CATEGORY_COMPLETED) ?: return)
            }

            mViewAllTV -> {
                // This overload also passes a HistoryMainFragment.Type. The view-all link and the
                // voucher shortcut share the CATEGORY_ALL status and differ only in this type.
                HistoryActivity.start(context, HistoryMainFragment.Type.all, getSubType(TransactionStatusType.CATEGORY_ALL) ?: return)
            }
            mVoucherPDI -> {
                HistoryActivity.start(context, HistoryMainFragment.Type.b4p_voucher, getSubType(TransactionStatusType.CATEGORY_ALL) ?: return)
            }
        }
    }

    override fun showProfile(profileData: ProfileResponse.Data?) {
        // Stops the refresh spinner on success. onResponseError does the same on failure, so both
        // outcomes end the refresh indicator.
        super.showProfile(profileData)
        mRefreshLayout.isRefreshing = false
        mNameTV.text = profileData?.profile?.username
        mMemberTV.text = profileData?.profile?.memberTypeDesc
        // The expiry line is made visible only when walletExpiryDate is non-blank. Nothing here
        // hides it again, so it keeps its earlier visibility when a later profile has no date.
        if (profileData?.walletExpiryDate.isNullOrBlank().not()) {
            mExpiresTV.text = LabelManager.getLabel("expires_in") + " " + profileData?.walletExpiryDate + " " + LabelManager.getLabel("days")
            mExpiresTV.visibility = View.VISIBLE
        }

        // Replaces the listener that setupView set to this fragment. After the first profile
        // arrives, mSettingCTI opens MyAccountActivity with the image path captured from that
        // profile.
        mSettingCTI.setOnClickListener {
            MyAccountActivity.start(context, profileData?.profile?.imgPath)
        }

        profileData?.profile?.imgPath?.let {
            ImageManager.loadImageWithUrl(context, it, mProfileIV, R.mipmap.profile_placeholder)
        }

        // The ?: true means a missing profile or a missing flag never opens the terms screen. Only
        // an explicit false opens it.
        if (!(profileData?.profile?.isReadAgreement ?: true)) {
            TermActivity.start(context, true)
        }

        // The listener captures this call's profileData and is set again on every showProfile
        // call. Toggling therefore always redraws with the most recently shown data.
        mEyeIV.setOnClickListener {
            walletToggle = !walletToggle
            toggleWallet(walletToggle, profileData)
        }

        // == true treats a null flag as false, which hides the panel. Each wallet row below is
        // shown only when its wallet object is present.
        mRedeemPassportPanel.visibility = if (profileData?.profile?.isShowFullWallet == true) View.VISIBLE else View.GONE
        mReferralPointLL.visibility = if (profileData?.wallet?.referralPWallet == null) View.GONE else View.VISIBLE
        mRebatePointLL.visibility = if (profileData?.wallet?.rewardCreditWallet == null) View.GONE else View.VISIBLE
        mRedeemPointLL.visibility = if (profileData?.wallet?.redemptionWallet == null) View.GONE else View.VISIBLE
        mRedeemTicketLL.visibility = if (profileData?.wallet?.redeemTicket == null) View.GONE else View.VISIBLE

        // Each row title is the wallet's ewalletTypeDesc, looked up as a label key.
        mReferralPTV.text = LabelManager.getLabel(profileData?.wallet?.referralPWallet?.ewalletTypeDesc)
        mRebatePTV.text = LabelManager.getLabel(profileData?.wallet?.rewardCreditWallet?.ewalletTypeDesc)
        mRedeemPTV.text = LabelManager.getLabel(profileData?.wallet?.redemptionWallet?.ewalletTypeDesc)
        mRedeemTicketTV.text = LabelManager.getLabel(profileData?.wallet?.redeemTicket?.ewalletTypeDesc)

        // getSubType reads order statuses from the cached profile LiveData, not from the
        // profileData argument. These labels therefore reflect whatever profile that LiveData
        // holds.
        mToConfirmPDI.icon(R.mipmap.icon_profile_to_confirm, LabelManager.getLabel(getSubType(TransactionStatusType.CATEGORY_TO_SHIP)?.value))
        mToShipPDI.icon(R.mipmap.icon_profile_to_pick_up, LabelManager.getLabel(getSubType(TransactionStatusType.CATEGORY_TO_PICKUP)?.value))
        mReceivedPDI.icon(R.mipmap.icon_profile_shipping, LabelManager.getLabel(getSubType(TransactionStatusType.CATEGORY_TO_RECEIVE)?.value))
        mCompletedPDI.icon(R.mipmap.icon_profile_completed, LabelManager.getLabel(getSubType(TransactionStatusType.CATEGORY_COMPLETED)?.value))

        // Re-applies the current show or hide state, so a refresh keeps the balances hidden if the
        // user hid them.
        toggleWallet(walletToggle, profileData)

    }

    /**
     * Passes the visibility flag and balance to each balance field. The two total fields have no
     * row-visibility checks in showProfile, so they are updated even when their wallet is absent.
     */
    private fun toggleWallet(toggle: Boolean, profileData: ProfileResponse.Data?) {
        mRewardPointRT.toggleVisibleOfField(toggle, profileData?.wallet?.totalRewardWallet?.balance)
        mReferralPointRT.toggleVisibleOfField(toggle, profileData?.wallet?.referralPWallet?.balance)
        mRebatePointRT.toggleVisibleOfField(toggle, profileData?.wallet?.rewardCreditWallet?.balance)
        mRedeemPointRT.toggleVisibleOfField(toggle, profileData?.wallet?.redemptionWallet?.balance)
        mRedeemTicketRT.toggleVisibleOfField(toggle, profileData?.wallet?.redeemTicket?.balance)
        mTotalRedeemPointRT.toggleVisibleOfField(toggle, profileData?.wallet?.totalRedeemWallet?.balance)

        mEyeIV.setImageResource(if (toggle) R.mipmap.icon_profile_eye else R.mipmap.icon_profile_eye_close)
    }

    /**
     * Stores the response in CacheManager before starting VmoreProSubscriptionActivity, so the
     * cached value is already set when that activity opens.
     */
    override fun getSubscriptionPackageSuccess(vMoreProInfoResponse: VMoreProInfoResponse?) {
        CacheManager.vmoreSubscriptionPackageResponse = vMoreProInfoResponse
        VmoreProSubscriptionActivity.start(context)
    }

    override fun getSubscriptionPackageError(baseResponse: BaseResponse?) {
        // Shows the server's message in a one-button error dialog. A null response passes a null
        // message.
        SingleButtonDialog(context).generalErrorDialog(baseResponse?.message).show()
    }

    override fun onRefresh() {
        // May be called before injection has happened
        if (CacheManager.getLoginProfile() != null && this::presenter.isInitialized) {
            // Passes the selected language id, which is null when no language is cached.
            presenter.getProfile(CacheManager.getSelectedLanguage()?.id, false)
        }
    }

    override fun onResponseError() {
        // Clears the spinner after the base class has handled the error, so a failed
        // pull-to-refresh does not spin forever.
        super.onResponseError()
        mRefreshLayout.isRefreshing = false
    }

    fun enableScanner(enable: Boolean) {
        // GONE removes the scan icon from layout, not just from sight.
        mScanQrCTI.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Only starts the request; the result arrives in getSubscriptionPackageSuccess or
     * getSubscriptionPackageError. It must run after setupDagger, because reading the lateinit
     * presenter before injection throws.
     */
    fun getVmoreSubscriptionPlan() {
        presenter.getSubscriptionPackage()
    }

    /**
     * Linear search over the cached profile's order statuses that returns the first item whose
     * name equals type.value. It returns null when there is no cached profile, no status list, or
     * no match. For example, with statuses [A, B] and type.value equal to B, the result is the
     * second item.
     */
    fun getSubType(type: TransactionStatusType): ProfileResponse.Data.OrderStatus? {
        for (item in CacheManager.getUserProfileLD().value?.orderStatus ?: return null) {
            if (item.name == type.value) {
                return item
            }
        }
        return null
    }

    /**
     * The label is resolved once, when the fragment is constructed. A later label change only
     * shows if tabInfo is assigned again.
     */
    override var tabInfo: TabInfo = TabInfo(LabelManager.getLabel("profile"), R.mipmap.nav_profile_active, R.mipmap.nav_profile_grey,
            R.color.colorHomeTab, R.color.colorBlackText)
}
