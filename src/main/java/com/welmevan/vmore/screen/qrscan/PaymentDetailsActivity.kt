/*
 * Shows the amounts of a scanned QR payment and lets the user pay for it or cancel it. The start
 * method passes a ScanQrResponse and the raw QR string as intent extras. setupView fills in the
 * total price and adds one top-down view per balance entry and one left-right view per wallet
 * entry, with dividers between them. Pay and Cancel send the QR string to the injected presenter.
 * The presenter's callbacks then open the success screen, return to MainActivity or show an error
 * dialog.
 */
package com.welmevan.vmore.screen.qrscan

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.VendingType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.PayQrResponse
import com.welmevan.vmore.model.response.ScanQrResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.widget.QrPaymentDetailsLeftRightView
import com.welmevan.vmore.widget.QrPaymentDetailsTopDownView
import kotlinx.android.synthetic.main.activity_qr_payment_details.*
import javax.inject.Inject

class PaymentDetailsActivity : BaseActivity(), PaymentDetailsActivityContract.View {

    companion object {
        const val EXTRA_SCAN_QR_RESULT = "scanQr"
        const val EXTRA_QR_DATA = "qrdata"

        /**
         * Nothing is launched when the context is null. setupView reads the response back with
         * getSerializableExtra, so only a Serializable response yields data there.
         */
        fun start(mContext: Context?, scanQrResponse: ScanQrResponse?, qrData: String?) {
            val intent = Intent(mContext ?: return, PaymentDetailsActivity::class.java)
            intent.putExtra(EXTRA_SCAN_QR_RESULT, scanQrResponse)
            intent.putExtra(EXTRA_QR_DATA, qrData)

            mContext?.pushActivity(intent)
        }
    }

    /**
     * Set by setupDagger. The Pay and Cancel listeners use it only when clicked, so injection must
     * be done before the first click.
     */
    @Inject
    lateinit var presenter: PaymentDetailsActivityContract.Presenter


    /**
     * Builds this screen's component from the app-wide component and a module that holds this
     * activity, then fills the presenter field.
     */
    override fun setupDagger() {
        DaggerPaymentDetailsActivityComponent.builder()
                .appComponent(getAppComponent(this))
                .paymentDetailsActivityModule(PaymentDetailsActivityModule(this))
                .build()
                .inject(this)
    }

    override fun setupLabel() {
        mToolbarTV.text = LabelManager.getLabel("balance")
        mPaymentDetailsTV.text = LabelManager.getLabel("payment_details")
        mTotalPriceTV.text = LabelManager.getLabel("total_price")
        mPayTV.text = LabelManager.getLabel("pay")
        mCancelTV.text = LabelManager.getLabel("cancel")
    }

    override fun setupView() {
        onPayClick()

        // This is a safe cast. A missing extra, or one of another type, leaves response null. The
        // price text is then null and no balance or wallet rows are built.
        val response = intent.getSerializableExtra(EXTRA_SCAN_QR_RESULT) as? ScanQrResponse
        mCurrencyTV.text = "US$"
        mPriceTV.text = response?.payAmount?.toString()

        // With three balance entries, i runs from 0 to 2 and a divider follows entries 0 and 1
        // only. The row reads: item, divider, item, divider, item. An empty or null list adds
        // nothing.
        response?.balance?.forEachIndexed { i, amt ->
            val view = QrPaymentDetailsTopDownView(this)
            mBalancePayLL.addView(view)
            view.setup(amt)

            // vertical divider between balance items, except after the last one
            if (i < (response.balance?.size ?: 0) - 1) {
                val semiCircularDivider = View(this)
                // The divider is added before it is sized because a View has no layout params
                // until addView gives it the parent's defaults. Without this, layoutParams is null
                // and the assignments below would throw. The cast later assumes those defaults are
                // LinearLayout.LayoutParams.
                mBalancePayLL.addView(semiCircularDivider)
                semiCircularDivider.layoutParams.width = 1f.toPx(this)
                semiCircularDivider.layoutParams.height = 30f.toPx(this)
                semiCircularDivider.background = ColorDrawable(resources.getColor(R.color.colorWhite))
                (semiCircularDivider.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.BOTTOM
            }
        }

        // Uses the same pattern and count rule as the balance loop. Here the divider matches the
        // parent's width, is inset at its start and uses the divider colour.
        response?.walletPayAmt?.forEachIndexed { i, amt ->
            val view = QrPaymentDetailsLeftRightView(this)
            mBalancePointPanel.addView(view)
            view.setup(amt)

            // horizontal divider between wallet items, except after the last one
            if (i < (response.walletPayAmt?.size ?: 0) - 1) {
                val semiCircularDivider = View(this)
                // Added before sizing for the same reason as above: layout params exist only after
                // addView.
                mBalancePointPanel.addView(semiCircularDivider)
                semiCircularDivider.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                semiCircularDivider.layoutParams.height = 1f.toPx(this)
                (semiCircularDivider.layoutParams as LinearLayout.LayoutParams).marginStart = 16f.toPx(this)
                semiCircularDivider.background = ColorDrawable(resources.getColor(R.color.colorDivider))
                (semiCircularDivider.layoutParams as LinearLayout.LayoutParams).gravity = Gravity.BOTTOM
            }
        }

        // The back icon acts like the system back button.
        mBackIV.setOnClickListener {
            onBackPressed()
        }
    }

    override fun provideLayoutId() = R.layout.activity_qr_payment_details

    private fun onPayClick() {
        // Read once and captured by both click lambdas. A missing extra is null and is passed to
        // the presenter as it is.
        val qrData = intent.getStringExtra(EXTRA_QR_DATA)
        mPayTV.setOnClickListener {
            presenter.payQr(qrData)
        }

        mCancelTV.setOnClickListener {
            presenter.cancelQr(qrData)
        }
    }

    /**
     * Opens the success screen with the pay response and VendingType.PAYMENT.
     */
    override fun onPayQrSuccess(payQrResponse: PayQrResponse?) {
        ScanQrSuccessActivity.start(this, payQrResponse, VendingType.PAYMENT)
    }

    /**
     * For pay failures, the message is taken from the response body itself.
     */
    override fun onPayQrError(payQrResponse: PayQrResponse?) {
        SingleButtonDialog(this).generalErrorDialog(payQrResponse?.message).show()
    }

    /**
     * A successful cancel goes to MainActivity and ignores the response body.
     */
    override fun onCancelQrSuccess(baseResponse: BaseResponse?) {
        MainActivity.start(this)
    }

    /**
     * Here the presenter has already reduced the failure to a message string.
     */
    override fun onCancelQrError(error: String?) {
        SingleButtonDialog(this).generalErrorDialog(error).show()
    }
}
