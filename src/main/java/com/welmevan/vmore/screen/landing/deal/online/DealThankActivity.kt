/*
 * Runs a timed claim screen for a watched deal: subclasses supply the typed answer, its check and
 * an optional prefix code, while this base class owns the labels, countdown and claim flow. Dagger
 * injects the presenter and the deal data read back from the launch intent. Tapping the claim
 * panel validates the answer, stops the countdown and asks the presenter for the rebate, which
 * reports back through onRebateSuccess or onRebateFailed. A success dialog leaves the screen, a
 * failure clears the input and resumes the countdown, and reaching zero also leaves the screen.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.view.View
import android.widget.ProgressBar
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.CustomSingleButtonDialog
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.DealVerificationType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.model.response.DealVerificationResponse
import com.welmevan.vmore.model.response.RebateDealsResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.widget.ActionPanel
import com.welmevan.vmore.widget.AlwaysEndSelectionEditText
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.TitleToolbar
import com.lb.auto_fit_textview.AutoResizeTextView
import com.obrafen.wkdialog.BaseSingleButtonListener
import javax.inject.Inject

abstract class DealThankActivity : BaseActivity(), DealThankActivityContract.View {
    /**
     * Built by DealThankActivityModule with this activity as its view, one instance per component.
     */
    @Inject
    lateinit var presenter: DealThankActivityPresenterImpl

    @JvmField
    @Inject
    var deal: DealListingResponse.Data.Deal? = null

    /**
     * Supplies the verification type sent with the claim and, in subclasses, values such as the
     * code to display; null under the same conditions as deal.
     */
    @JvmField
    @Inject
    var dealVerificationData: DealVerificationResponse.Data? = null

    /**
     * Kept so the claim click, the success callback and onDestroy can all cancel the running
     * countdown.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Remaining time from the last tick, used to resume after a failed claim; stays null until the
     * first tick.
     */
    var milliLeft: Long? = null


    override fun setupDagger() {
        // Builds the component from the app component and a module wrapping this activity, then
        // fills the @Inject fields above.
        DaggerDealThankActivityComponent
            .builder()
            .appComponent(getAppComponent())
            .dealThankActivityModule(
                DealThankActivityModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        findViewById<TitleToolbar>(R.id.mToolbar).title(LabelManager.getLabel("thanks_for_watching"))
        findViewById<ActionPanel>(R.id.mClaimPanel).action(LabelManager.getLabel("claim_your_advert_point"))
    }

    override fun setupView() {
        val mCodeTV = findViewById<AutoResizeTextView>(R.id.mCodeTV)
        val boldTypeface = Typeface.createFromAsset(assets, "fonts/SF-Pro-Display-Bold.ttf")
        mCodeTV.typeface = boldTypeface

        findViewById<TitleToolbar>(R.id.mToolbar).disableSearch()
        findViewById<ActionPanel>(R.id.mClaimPanel).clickAction(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (validateAnswer()) {
                    // Stops the countdown so it cannot leave the screen while the claim request is
                    // pending.
                    countDownTimer?.cancel()
                    presenter.getRebateDeals(
                        deal?.id,
                        answer(),
                        dealVerificationData?.type,
                        getPrefixCode()
                    )
                }
            }
        })

        // Gives the user an 11-second window to claim before onFinish leaves the screen.
        timerStart(11000L)
    }

    open abstract fun validateAnswer(): Boolean
    open abstract fun answer(): String?
    open abstract fun getPrefixCode(): String?

    override fun onRebateSuccess(response: RebateDealsResponse?) {
        countDownTimer?.cancel()
        CustomSingleButtonDialog(this)
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    // Leaves the screen once the user acknowledges the success.
                    onBackPressed()
                }
            })
            .action(LabelManager.getLabel("done"))
            .title(LabelManager.getLabel("thank_you"))
            .message(response?.message)
            .icon(R.mipmap.icon_dialog_tick)
            .show()
    }

    override fun onRebateFailed(response: RebateDealsResponse?) {
        SingleButtonDialog(this)
            .generalErrorDialog(response?.message)
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    // Clears the entry and resumes from the last tick's remaining time, so a
                    // failed try does not restore the full window; if no tick has run yet, the
                    // timer is not restarted.
                    findViewById<AlwaysEndSelectionEditText>(R.id.mValueET).setText("")
                    milliLeft?.let {
                        timerStart(it)
                    }
                }
            })
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so its ticks no longer update views of a destroyed activity.
        countDownTimer?.cancel()
    }

    override fun provideLayoutId() = R.layout.activity_deal_thank


    companion object {
        val EXTRA_DEAL = "extra_deal"
        val EXTRA_DEAL_VERIFICATION = "extra_deal_verification"

        fun start(
            context: Context?,
            deal: DealListingResponse.Data.Deal?,
            dealVerificationData: DealVerificationResponse.Data?
        ) {
            // Picks the concrete screen by authType; a null verification or an unmatched type
            // falls back to DealThankAuthActivity.
            val intent = when (dealVerificationData?.authType) {
                DealVerificationType.EMAIL -> Intent(context, DealThankEmailActivity::class.java)
                DealVerificationType.MOBILE_NO -> Intent(
                    context,
                    DealThankMobileActivity::class.java
                )
                DealVerificationType.AUTH -> Intent(context, DealThankAuthActivity::class.java)
                DealVerificationType.NAME -> Intent(context, DealThankNameActivity::class.java)
                else -> Intent(context, DealThankAuthActivity::class.java)
            }
            // These keys must match the ones DealThankActivityModule reads back with
            // getSerializable.
            intent.putExtra(EXTRA_DEAL, deal)
            intent.putExtra(EXTRA_DEAL_VERIFICATION, dealVerificationData)
            // Nothing is launched when context is null.
            context?.pushActivity(intent)
        }
    }

    fun timerStart(timeLengthMilli: Long) {
        // Ticks every 1000 ms and replaces any earlier timer reference in countDownTimer.
        countDownTimer = object : CountDownTimer(timeLengthMilli, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                milliLeft = millisUntilFinished
                // Whole seconds left, truncated; e.g. 5400 ms left shows 5 and sets progress to
                // 100 - 5 * 10 = 50.
                findViewById<SFProDisplayRegularTextView>(R.id.mTimerTV).text = (millisUntilFinished / 1000).toInt().toString()
                // Each remaining second accounts for 10% of the bar
                findViewById<ProgressBar>(R.id.mPV).progress = 100 - ((millisUntilFinished / 1000).toInt()) * 10
            }

            override fun onFinish() {
                // Running out of time leaves the screen without claiming.
                onBackPressed()
            }
        }
        countDownTimer?.start()
    }

}
