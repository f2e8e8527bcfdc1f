/*
 * Shows one deal that arrives through the launching intent and runs its actions through a
 * presenter. Dagger injects the deal and the presenter in setupDagger. setupView then fills in the
 * static details and starts the note and share link requests, whose results come back through the
 * contract callbacks. The main button either opens the deal's url or, after onGuestLogin, asks the
 * presenter to check the deal, and a successful check opens DealViewerActivity.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView

import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.appComponent
import com.welmevan.vmore.extension.shareText
import com.welmevan.vmore.model.response.CheckDealResponse
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.DealNoteResponse
import com.welmevan.vmore.model.response.DealShareLinkResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity

import kotlinx.android.synthetic.main.activity_deal_detail.*

import javax.inject.Inject

class DealDetailActivity : BaseActivity(), DealDetailActivityContract.View {

    companion object {
        val REQUEST_CODE_VIEW_MATERIAL = 1000
        val EXTRA_DEAL = "extra_deal"

        /**
         * Returns without starting anything when context is null; the deal is sent as an intent
         * extra that DealDetailActivityModule reads back for injection.
         */
        fun start(context: Context?, deal: DealListingResponse.Data.Deal?) {
            var intent = Intent(context ?: return, DealDetailActivity::class.java)
            intent.putExtra(EXTRA_DEAL, deal)
            context?.apply {
                pushActivity(this, intent)
            }
        }
    }

    @Inject
    lateinit var presenter: DealDetailActivityPresenterImpl

    /**
     * Dagger fills this from provideDeal, so it is null if the intent carried no deal extra.
     */
    @JvmField
    @Inject
    var deal: DealListingResponse.Data.Deal? = null

    val textViewList = mutableListOf<TextView>()

    var index = 0

    /**
     * Read in onActivityResult; when it is null, coming back from the material screen shows no
     * dialog.
     */
    var checkDealResponse: CheckDealResponse? = null

    /**
     * Must run before setupView, which uses both presenter and deal.
     */
    override fun setupDagger() {
        DaggerDealDetailActivityComponent.builder()
            .appComponent(appComponent)
            .dealDetailActivityModule(DealDetailActivityModule(this))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        mShareTV.text = LabelManager.getLabel("share_now")
    }

    override fun setupView() {
        mBackIV.setOnClickListener {
            onBackPressed()
        }

        setupDetail()

        mActionPanel.hideDivider()

        // The note key is a fixed value here and is not taken from the deal.
        presenter.getDealNote("VD_ALL")
        presenter.getDealShareLink(deal?.id, deal?.title)


    }

    private fun setupDetail() {
        mTitleTV.text = deal?.title
        // Falls back to the selected country's code when the deal has no location.
        mLocationTV.text = (deal?.location ?: CacheManager.selectedCountry?.code).toString()
        mPostedTV.text = deal?.startDate
        mRewardTV.text = "${LabelManager.getLabel("get_up")} ${deal?.rebate} ${LabelManager.getLabel("rewards")}"

        ImageManager.loadImageWithUrl(this, deal?.mobileImgPath, mDealIV, true)

        // With maxClick 100 and clicked 100 the deal shows fully claimed; with clicked 99, or a
        // null maxClick, it shows available.
        if (deal?.maxClick != null && deal?.maxClick == deal?.clicked)  {
            mStatusTV.text = LabelManager.getLabel("fully_claimed")
            mStatusTV.setBackgroundResource(R.drawable.background_deal_stauts_fully_claimed)
        } else {
            mStatusTV.text = LabelManager.getLabel("available")
            mStatusTV.setBackgroundResource(R.drawable.background_deal_status_available)
        }

        // The label depends on isVideo. Self deals open their url directly, while others go
        // through onGuestLogin, whose Runnable calls checkDeals, and its results arrive in
        // getCheckDealSuccess or getCheckDealError.
        mActionPanel.action(if (deal?.isVideo == true) LabelManager.getLabel("watch_now") else LabelManager.getLabel("learn_more"),  object : View.OnClickListener{
            override fun onClick(clickedView: View?) {
                if (deal?.isSelf == true) {
                    launchUrl(deal?.url)
                } else {
                    onGuestLogin(this@DealDetailActivity, Runnable {
                        presenter.checkDeals(deal?.id)
                    })
                }


            }
        })
    }

    override fun onGetNoteSuccess(dealNoteResponse: DealNoteResponse?) {
        ImageManager.loadImageWithUrl(this, dealNoteResponse?.data?.notes?.image?.webBanner, mNoteIV, true)

        // Notes [A, B] build the HTML "• A<br><br>• B<br><br>", so each bullet is followed by a
        // blank line; a null list leaves the text empty.
        val stringBuilder = StringBuilder()
        dealNoteResponse?.data?.notes?.note?.forEach {
            stringBuilder.append("\u2022 " + it)
            stringBuilder.append("<br><br>")
        }
        mNoteTV.text = Html.fromHtml(stringBuilder.toString())
    }

    override fun onGetNoteFailed(dealNoteResponse: DealNoteResponse?) {
        SingleButtonDialog(this).generalErrorDialog(dealNoteResponse?.message)
    }

    override fun getCheckDealSuccess(checkDealResponse: CheckDealResponse?) {
        DealViewerActivity.start(this, deal, checkDealResponse)
    }

    override fun getCheckDealError(checkDealResponse: CheckDealResponse?) {
        SingleButtonDialog(this).generalErrorDialog(checkDealResponse?.message).show()
    }

    override fun onGetShareLinkSuccess(dealShareLinkResponse: DealShareLinkResponse?) {
        mSharePanel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(clickedView: View?) {
                shareText(this@DealDetailActivity, deal?.title, dealShareLinkResponse?.data?.shareUrl)
            }
        })

        // The panel is hidden when the share url is null or blank, so the click listener above can
        // only be reached when there is a url.
        mSharePanel.visibility = if (dealShareLinkResponse?.data?.shareUrl.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the material request code is handled here; other codes are left to the base class
        // call above.
        if (requestCode == REQUEST_CODE_VIEW_MATERIAL) {
            checkDealResponse?.apply {
                SingleButtonDialog(this@DealDetailActivity).generalErrorDialog(message).show()
            }
        }
    }

    override fun provideLayoutId(): Int = R.layout.activity_deal_detail

}
