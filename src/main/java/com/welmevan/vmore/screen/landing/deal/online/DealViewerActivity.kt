/*
 * Abstract base screen for viewing a deal's media and claiming it afterwards; start picks the
 * video or image subclass and passes the deal and check-deal data as intent extras, which the
 * Dagger module reads back into the injected deal and checkDealData fields. setupView wires the
 * action button and, for nearby deals, the directions panel. onCompleted either asks the presenter
 * for verification or explains in a dialog why the deal can't be claimed, and the presenter
 * answers through onGetVerificationSuccess or onGetVerificationFailed. Back navigation is gated by
 * canBack, which onMediaAvailable turns off while index is 0 and canBackPressed turns back on.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.appComponent
import com.welmevan.vmore.model.response.CheckDealResponse
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.DealVerificationResponse
import com.welmevan.vmore.screen.landing.deal.nearby.BottomNearbyOutletFragment
import com.welmevan.vmore.utils.CalcManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.obrafen.wkdialog.BaseSingleButtonListener
import javax.annotation.Nullable
import javax.inject.Inject

abstract class DealViewerActivity : BaseActivity(), DealViewerActivityContract.View {

    companion object {
        val EXTRA_DEAL = "extra_deal"
        val EXTRA_CHECK_DEAL_DATA = "extra_check_deal_data"

        /**
         * Video takes priority when a deal is both video and image; a null context, a null deal or
         * a deal that is neither opens nothing, because context ?: return leaves start early.
         */
        fun start(context: Context?, deal: DealListingResponse.Data.Deal?, checkDealData: CheckDealResponse?) {
            if (deal != null && deal.isVideo) {
                val intent = Intent(context ?: return, DealVideoActivity::class.java)
                intent.putExtra(EXTRA_DEAL, deal)
                intent.putExtra(EXTRA_CHECK_DEAL_DATA, checkDealData)
                context?.let { pushActivity(it, intent) }
            } else if (deal != null && deal.isImage) {
                val intent = Intent(context ?: return, DealImageActivity::class.java)
                intent.putExtra(EXTRA_DEAL, deal)
                intent.putExtra(EXTRA_CHECK_DEAL_DATA, checkDealData)
                context?.let { pushActivity(it, intent) }
            }
        }
    }

    /**
     * The deal and check data are nullable because the module's providers return null when an
     * extra is missing or has another type.
     */
    @Inject
    lateinit var presenter: DealViewerActivityPresenterImpl
    @Inject
    @Nullable
    @JvmField
    var checkDealData: CheckDealResponse? = null
    @Inject
    @Nullable
    @JvmField
    var deal: DealListingResponse.Data.Deal? = null

    abstract val actionButton: TextView
    abstract val directionButton: TextView
    abstract val directionPanel: LinearLayout
    abstract val dividerView: View

    /**
     * Counts calls to canBackPressed, so onMediaAvailable can lock back navigation only before the
     * first unlock.
     */
    var index = 0

    abstract fun hideTimer()
    abstract fun backAvailable(enable: Boolean)

    /**
     * The setter passes each new value to backAvailable so the subclass can reflect it;
     * onBackPressed ignores back while this is false.
     */
    var canBack: Boolean = true
        set(value) {
            field = value
            backAvailable(field)
        }

    /**
     * True only when isMaxClaimed is explicitly false and isClaimable is explicitly true, so a
     * null deal, null check data or a null flag all count as not claimable.
     */
    val canClaimed: Boolean
        get() = deal?.isMaxClaimed == false && checkDealData?.isClaimable == true

    override fun setupDagger() {
        DaggerDealViewerActivityComponent.builder().appComponent(appComponent)
            .dealViewerActivityModule(DealViewerActivityModule(this)).build().inject(this)
    }

    override fun setupView() {
        actionButton.visibility = if (deal?.action.isNullOrBlank()) View.GONE else View.VISIBLE
        actionButton.text = LabelManager.getLabel(deal?.action)
        actionButton.setOnClickListener {
            launchUrl(deal?.url)
        }

        deal?.let {
            // Nearby deals unlock back at once: canBackPressed raises index from 0 to 1, so a
            // later onMediaAvailable leaves canBack true.
            if (it.isNearby) {
                canBackPressed()

                // With no action button shown, the panel gets width 0 and weight 1 to take the
                // hidden button's space, and the divider is hidden.
                if (it.action.isNullOrBlank()) {
                    directionPanel.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                    dividerView.visibility = View.GONE
                }

                directionPanel.visibility = View.VISIBLE
                directionButton.text = LabelManager.getLabel("get_directions")
                directionPanel.setOnClickListener {
                    if (deal?.isOutletNotEmpty() == true) {
                        // More than one outlet opens a bottom sheet to pick one; otherwise
                        // navigation starts at the first location's coordinates.
                        if (CalcManager.compareGreater(deal?.getOutletSize, "1")) {
                            BottomNearbyOutletFragment(deal?.locations).show(supportFragmentManager, "")
                        } else {
                            openNaviApp(deal?.locations?.get(0)?.lat, deal?.locations?.get(0)?.lng)
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing for deals that aren't online. Example: hasAction true, isMaxClaimed true,
     * isClaimable true makes canClaimed false, and because isClaimable is not false the
     * fully-redeemed dialog is shown.
     */
    fun onCompleted() {
        if (deal?.isOnline == true) {
            if (canClaimed) presenter.getVerification(deal?.id)
            else if (deal?.hasAction == true && (checkDealData?.isClaimable == false)) {
                checkDealData?.let {
                    SingleButtonDialog(this)
                        .action(LabelManager.getLabel("ok"))
                        .title(getString(R.string.app_name))
                        .message(it.message).show()
                }
            } else if (deal?.hasAction == true) {
                SingleButtonDialog(this)
                    .action(LabelManager.getLabel("ok"))
                    .title(getString(R.string.app_name))
                    .message(LabelManager.getLabel("the_deal_is_fully_redeemed")).show()
            } else if (checkDealData?.isClaimable == false) {
                checkDealData?.let {
                    SingleButtonDialog(this)
                        .listener(object : BaseSingleButtonListener {
                            override fun onAction() {
                                ifVideoOnlyBack()
                            }
                        })
                        .action(LabelManager.getLabel("ok"))
                        .title(getString(R.string.app_name))
                        .message(it.message).show()
                }
            } else {
                SingleButtonDialog(this)
                    .listener(object : BaseSingleButtonListener {
                        override fun onAction() {
                            ifVideoOnlyBack()
                        }
                    })
                    .action(LabelManager.getLabel("ok"))
                    .title(getString(R.string.app_name))
                    .message(LabelManager.getLabel("the_deal_is_fully_redeemed")).show()
            }
            // Back is unlocked after every online completion, whichever branch ran, even while a
            // verification request is still pending.
            canBackPressed()
        }
    }

    fun onMediaAvailable() {
        if (index == 0) {
            canBack = false
        }
    }

    /**
     * Only a video screen closes here; an image screen stays open.
     */
    fun ifVideoOnlyBack() {
        if (this is DealVideoActivity) {
            onBackPressed()
        }
    }

    /**
     * Raising index makes later onMediaAvailable calls no-ops, and the subclass hides its timer.
     */
    fun canBackPressed() {
        index++
        canBack = true
        hideTimer()
    }

    /**
     * A video screen without an action closes before the thank-you screen starts; with an action,
     * or when hasAction is null, it stays underneath.
     */
    override fun onGetVerificationSuccess(dealVerificationResponse: DealVerificationResponse?) {
        if (deal?.hasAction == false) {
            ifVideoOnlyBack()
        }

        DealThankActivity.start(this, deal, dealVerificationResponse?.data)
    }

    /**
     * The message comes from the response and may be null; OK closes a video screen only when
     * hasAction is explicitly false.
     */
    override fun onGetVerificationFailed(dealVerificationResponse: DealVerificationResponse?) {
        SingleButtonDialog(this)
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    if (deal?.hasAction == false) {
                        ifVideoOnlyBack()
                    }
                }
            })
            .action(LabelManager.getLabel("ok"))
            .title(getString(R.string.app_name))
            .message(dealVerificationResponse?.message)
            .show()
    }

    override fun onBackPressed() {
        if (canBack) {
            super.onBackPressed()
        }
    }

}
