/*
 * Shows the result screen after a QR scan, driven entirely by intent extras. The three start
 * overloads each pack a vending type with either a pay response, a title message, or a title plus
 * event message. setupView reads these back and uses the vending type to choose which panels
 * appear. PAYMENT fills a balance panel with one row per wallet entry plus today's date, EVENT
 * shows the event panel, and REBATE hides both. The home button and back press both open
 * MainActivity rather than running the default back behaviour.
 */
package com.welmevan.vmore.screen.qrscan

import android.content.Context
import android.content.Intent
import android.view.View
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.enum_.VendingType
import com.welmevan.vmore.model.response.PayQrResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.widget.LabelText
import kotlinx.android.synthetic.main.activity_scan_qr_success.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScanQrSuccessActivity : BaseActivity() {

    companion object {

        /**
         * These keys are shared by the start overloads and setupView, so a key renamed in only one
         * place silently yields null extras.
         */
        const val EXTRA_SUCCESS_MESSAGE = "successMsg"
        const val EXTRA_EVENT_SUCCESS_MESSAGE = "eventSuccessMsg"
        const val EXTRA_PAY_QR_RESULT = "payQrResult"
        const val EXTRA_VENDING_TYPE = "vending_type"

        fun start(mContext: Context?, payQrResponse: PayQrResponse?, type: VendingType?) {
            // A null context returns here, before any intent is built, so nothing is launched.
            val intent = Intent(mContext ?: return, ScanQrSuccessActivity::class.java)
            intent.putExtra(EXTRA_PAY_QR_RESULT, payQrResponse)
            intent.putExtra(EXTRA_VENDING_TYPE, type)
            mContext?.let { pushActivity(it, intent) }
        }

        fun start(mContext: Context?, message: String?, type: VendingType?) {
            val intent = Intent(mContext ?: return, ScanQrSuccessActivity::class.java)
            intent.putExtra(EXTRA_SUCCESS_MESSAGE, message)
            intent.putExtra(EXTRA_VENDING_TYPE, type)
            mContext?.let { pushActivity(it, intent) }
        }

        fun start(mContext: Context?, message: String?, eventSuccessMsg: String?, type: VendingType?) {
            val intent = Intent(mContext ?: return, ScanQrSuccessActivity::class.java)
            intent.putExtra(EXTRA_SUCCESS_MESSAGE, message)
            intent.putExtra(EXTRA_EVENT_SUCCESS_MESSAGE, eventSuccessMsg)
            intent.putExtra(EXTRA_VENDING_TYPE, type)
            mContext?.let { pushActivity(it, intent) }
        }

    }

    var vendingType: VendingType? = null

    override fun setupDagger() {}

    override fun provideLayoutId(): Int = R.layout.activity_scan_qr_success

    override fun setupLabel() {
        mToolbarTV.text = LabelManager.getLabel("thank_you")
        mBalanceTV.text = LabelManager.getLabel("balance")
        // A colon is appended to the translated date label.
        mDateLT.label("${LabelManager.getLabel("date")}:")
        mHomeTV.text = LabelManager.getLabel("home")
    }

    override fun setupView() {
        val message = intent.getStringExtra(EXTRA_SUCCESS_MESSAGE)
        val eventSuccessMsg = intent.getStringExtra(EXTRA_EVENT_SUCCESS_MESSAGE)
        val type = intent.getSerializableExtra(EXTRA_VENDING_TYPE)
        // The safe cast leaves this null when the extra is missing or of another type. In that
        // case no branch below runs, and only the message title and home listener are set.
        val mVendingType = type as? VendingType

        // The message is treated as a label key and translated, not shown verbatim.
        message?.let { mTitleTV.text = LabelManager.getLabel(it) }

        mVendingType?.let {
            when (it) {
                VendingType.PAYMENT -> {

                    // set label
                    val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
                    val dateStr = dateFormat.format(Date())

                    val payQrResult = intent.getSerializableExtra(EXTRA_PAY_QR_RESULT) as? PayQrResponse

                    // This replaces any title set from the message extra with the translated
                    // response message.
                    mTitleTV.text = LabelManager.getLabel(payQrResult?.message)
                    mBalanceLL.visibility = View.VISIBLE

                    // set value
                    val eWalletList = payQrResult?.balance
                    // Each balance entry adds one LabelText row. For example, two wallet entries
                    // give two rows, each with label "desc:" and detail "value pts". A null list
                    // leaves the panel empty.
                    if (eWalletList != null) {
                        for (model in eWalletList) {
                            val mLabelText = LabelText(this)
                            mBalancePanel.addView(mLabelText)
                            mLabelText.label("${LabelManager.getLabel(model.eWalletTypeDesc)}:")
                            mLabelText.detail("${model.value} ${LabelManager.getLabel("pts")}")
                        }
                    }

                    // The date comes from the device clock when the screen is built, formatted as
                    // day, full month name and four-digit year in the default locale.
                    mDateLT.detail(dateStr)


                    // set visibility
                    mBalanceLL.visibility = View.VISIBLE
                    mVendingEventLL.visibility = View.GONE

                }
                VendingType.REBATE -> {

                    mBalanceLL.visibility = View.GONE
                    mVendingEventLL.visibility = View.GONE
                }
                VendingType.EVENT -> {

                    // For EVENT these English phrases act as LabelManager keys.
                    mWithComplimentsFrom.text = LabelManager.getLabel("With Compliments from")
                    mVmoreXpress.text = LabelManager.getLabel("V-More Xpress")
                    // The event message is shown untranslated and is null when the overload
                    // without it was used.
                    mEventQrMsg.text = eventSuccessMsg
                    mFeelFreeToTry.text =
                        LabelManager.getLabel("Feel free to try it on any V-MORE Xpress vending system!")
                    mPleaseNoteThat.text =
                        LabelManager.getLabel("*Please note that this event special Rebate points has a 7days expiry from today.")

                    mBalanceLL.visibility = View.GONE
                    mVendingEventLL.visibility = View.VISIBLE
                }
            }
        }

        mHomeTV.setOnClickListener {
            MainActivity.start(this)
        }
    }

    /**
     * Without a call to super, back never returns to the scanning screen and always opens
     * MainActivity.
     */
    override fun onBackPressed() {
        MainActivity.start(this)
    }
}
