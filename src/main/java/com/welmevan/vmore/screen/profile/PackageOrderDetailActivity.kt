/*
 * Shows a subscription package's amounts and lets the user pay by a card payment type, by
 * reward-passport wallet amounts, or by both, then submits the payment through the presenter.
 * Presenter callbacks fill the amount fields and add one PaymentCheckBox per card type and one
 * CheckBoxEditText per wallet type. paymentMethodLD holds the selected card type name and drives
 * the checkbox states. After submission, a selected card type opens the payment gateway; otherwise
 * the document status is checked at once, and the status result leads to the thank-you screen, a
 * pending dialog or the fail screen.
 */
package com.welmevan.vmore.screen.profile

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.DocStatusResponse
import com.welmevan.vmore.model.response.PaymentResponse
import com.welmevan.vmore.model.response.ReloadPaymentResponse
import com.welmevan.vmore.screen.PaymentFailActivity
import com.welmevan.vmore.screen.PaymentGatewayActivity
import com.welmevan.vmore.screen.ThankYouActivity
import com.welmevan.vmore.utils.CalcManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.widget.CheckBoxEditText
import com.welmevan.vmore.widget.PaymentCheckBox
import com.obrafen.wkdialog.BaseSingleButtonListener
import kotlinx.android.synthetic.main.activity_order_details.*

import javax.inject.Inject

class PackageOrderDetailActivity : BaseActivity(), PackageOrderDetailActivityContract.View, PaymentCheckBox.OnPaymentClickListener,
    CheckBoxEditText.CheckBoxEditTextListener {

    companion object {

        const val REQUEST_CODE_PAYMENT_GATEWAY = 1
        const val REQUEST_CODE_PAYMENT_FAILED = 2

        const val EXTRA_AUTO_DEDUCT = "extra_auto_deduct"
        const val EXTRA_PRD_MASTER_ID = "extra_prd_master_id"

        /**
         * Returns without launching when context is null; no auto-deduct extra is put, so
         * isAutoDeduct reads as null in setupView.
         */
        fun start(context: Context?, prdMasterId: String?) {
            val intent = Intent(context ?: return, PackageOrderDetailActivity::class.java)
            intent.putExtra(EXTRA_PRD_MASTER_ID, prdMasterId)
            context?.pushActivity(intent)
        }

        /**
         * Same as the two-argument start, but also passes autoDeduct, which is later sent
         * unchanged to editVmoreSubscriptionPayment.
         */
        fun start(context: Context?, prdMasterId: String?, autoDeduct: String?) {
            val intent = Intent(context ?: return, PackageOrderDetailActivity::class.java)
            intent.putExtra(EXTRA_PRD_MASTER_ID, prdMasterId)
            intent.putExtra(EXTRA_AUTO_DEDUCT, autoDeduct)
            context?.pushActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: PackageOrderDetailActivityContract.Presenter
    @Inject
    lateinit var productMasterId: String

    /**
     * Null until getReloadPaymentPackage runs; onTextFieldEditing reads its totalAmount as the cap
     * for the wallet inputs.
     */
    var reloadPackage: ReloadPaymentResponse.Data.ReloadPackage? = null
    var paymentCheckBoxList: MutableList<PaymentCheckBox>? = mutableListOf()
    var paymentRewardPassportList: MutableList<CheckBoxEditText>? = mutableListOf()
    /**
     * Name of the selected card payment type, or null for none. It is written with postValue, so
     * value changes only after the posted task runs on the main thread.
     */
    var paymentMethodLD: MutableLiveData<String?> = MutableLiveData()

    var isAutoDeduct: String? = null
    var paymentResponse: PaymentResponse? = null

    /**
     * Fills the lateinit presenter and productMasterId; reading either before this injection
     * throws UninitializedPropertyAccessException.
     */
    override fun setupDagger() {
        DaggerPackageOrderDetailActivityComponent.builder()
            .appComponent(getAppComponent())
            .packageOrderDetailActivityModule(PackageOrderDetailActivityModule(this))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        mToolbar.title(LabelManager.getLabel("order_details"))
        mPaymentInfoTV.text = LabelManager.getLabel("payment_info")
        mGrossAmtET.label(LabelManager.getLabel("gross_amount"))
        mTotalTaxET.label(LabelManager.getLabel("total_tax"))
        mTotalAmtET.label(LabelManager.getLabel("total_amount"))
        mRewardPassportCB.text = LabelManager.getLabel("reward_passport")
        mDebitCreditCB.text = LabelManager.getLabel("debit/credit_card")
        mActionPanel.action(LabelManager.getLabel("pay"))
    }

    override fun setupView() {
        isAutoDeduct = intent?.extras?.getString(EXTRA_AUTO_DEDUCT)

        mToolbar.disableSearch()

        mGrossAmtET.disable()
        mTotalTaxET.disable()
        mTotalAmtET.disable()
        mTotalAmtET.fullDivider()

        // The results arrive asynchronously through getReloadPaymentPackage, getReloadPaymentCard
        // and getReloadPaymentRewardPassport, or through getReloadPaymentInfoError.
        presenter.getVmoreSubscriptionPaymentInfo(productMasterId)

        // Every change unchecks all card boxes and then checks the one whose type name equals the
        // new value. For example, posting "X" checks only the box named X and ticks debit/credit.
        // A non-null value also unticks reward passport, and null unticks debit/credit.
        paymentMethodLD.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                paymentCheckBoxList?.forEach { it.isChecked(false) }
                if(null != it) {
                    mRewardPassportCB.isChecked = false
                }

                val paymentCheckboxBox = paymentCheckBoxList?.firstOrNull { box -> box.paymentType?.name.equals(it) }
                paymentCheckboxBox?.isChecked(true)

                mDebitCreditCB.isChecked = null != it
            }
        })

        // Unticking debit/credit clears the card selection, and ticking it unticks reward
        // passport, so the two options exclude each other.
        mDebitCreditCB.setOnCheckedChangeListener { _, it ->
            if(!it) {
                paymentMethodLD.postValue(null)
            } else {
                mRewardPassportCB.isChecked = false
            }
        }

        // Unticking reward passport resets every wallet field, and ticking it posts null, which
        // clears the card selection through the observer.
        mRewardPassportCB.setOnCheckedChangeListener { _, it ->
            if(!it) {
                paymentRewardPassportList?.forEach { it.reset() }
            } else {
                paymentMethodLD.postValue(null)
            }
        }

        mActionPanel.clickAction(object : View.OnClickListener {
            override fun onClick(view: View?) {
                var totalInputAmount = "0"
                paymentRewardPassportList?.forEach {
                    val amount = it.field()
                    totalInputAmount = CalcManager.plus(totalInputAmount, amount)
                }

                // A ticked debit/credit without a chosen type, and neither option ticked, both
                // show the same "select payment type" error and submit nothing.
                if(mDebitCreditCB.isChecked && paymentMethodLD.value == null) {
                    SingleButtonDialog(this@PackageOrderDetailActivity)
                        .generalErrorDialog(LabelManager.getLabel("please_select_payment_type")).show()
                } else if(!mDebitCreditCB.isChecked && !mRewardPassportCB.isChecked) {
                    SingleButtonDialog(this@PackageOrderDetailActivity)
                        .generalErrorDialog(LabelManager.getLabel("please_select_payment_type")).show()
                } else {
                    val country = CacheManager.getSelectedCountry()?.countryId
                    // The card type name when debit/credit is ticked, otherwise the literal
                    // "ewallet".
                    val paymentMethodType = if (mDebitCreditCB.isChecked) paymentMethodLD.value else "ewallet"
                    // The first wallet field keyed "cc" supplies referralAmount and the first
                    // keyed "reward" supplies rebateAmount; if no such field exists, null is sent.
                    val referralAmount = paymentRewardPassportList?.filter { it.walletType?.key?.equals("cc") ?:false }?.firstOrNull()?.field()
                    val rebateAmount = paymentRewardPassportList?.filter { it.walletType?.key?.equals("reward") ?:false }?.firstOrNull()?.field()

                    presenter.editVmoreSubscriptionPayment(
                        countryId = country,
                        prdMasterId = productMasterId,
                        paymentMethod = paymentMethodType,
                        autoDeduct = isAutoDeduct,
                        referralAmount = referralAmount,
                        rebateAmount = rebateAmount
                    )
                }
            }

        })
    }

    /**
     * Stores the package for the later overflow check and shows its three amounts in the disabled
     * fields.
     */
    override fun getReloadPaymentPackage(reloadPackage: ReloadPaymentResponse.Data.ReloadPackage?) {
        this.reloadPackage = reloadPackage

        mGrossAmtET.field(reloadPackage?.grossAmount)
        mTotalTaxET.field(reloadPackage?.totalTax)
        mTotalAmtET.field(reloadPackage?.totalAmount)
    }

    /**
     * Each call appends new boxes to both the container and paymentCheckBoxList, and each box
     * reports taps back to onItemClick.
     */
    override fun getReloadPaymentCard(paymentCard: List<ReloadPaymentResponse.Data.PaymentCard>?) {
        paymentCard?.forEach {
            val paymentCheckBox = PaymentCheckBox(this)
            paymentCheckBox.paymentType = it.changeType()
            paymentCheckBox.onPaymentClickListener = this
            mContainerLL.addView(paymentCheckBox)

            paymentCheckBoxList?.add(paymentCheckBox)
        }
    }

    /**
     * When the e-wallet is unavailable, the panel is hidden and no wallet fields are created, so
     * paymentRewardPassportList stays empty.
     */
    override fun getReloadPaymentRewardPassport(rewardPassport: ReloadPaymentResponse.Data.RewardPassport?, isEwalletAvailable: Boolean) {
        mRewardPassportPanel.visibility = if(isEwalletAvailable) View.VISIBLE else View.GONE
        if(!isEwalletAvailable) {
            return
        }

        rewardPassport?.walletType?.forEach { walletType ->
            val checkBoxEditText = CheckBoxEditText(this)
            checkBoxEditText.checkBoxEditTextListener = this
            checkBoxEditText.walletType = walletType
            mRewardPassportLL.addView(checkBoxEditText)

            paymentRewardPassportList?.add(checkBoxEditText)
        }
    }

    override fun onCheckboxEdittextEditing() {
        // Ticks reward passport when any wallet field has non-blank text or is checked. This
        // assignment fires the listener set in setupView: false resets all fields, and true clears
        // the card selection.
        mRewardPassportCB.isChecked = paymentRewardPassportList?.filter { !it.field().isNullOrBlank() || it.isChecked }?.size ?: 0 > 0
    }

    /**
     * Caps a wallet field so that all wallet inputs together do not exceed the package total.
     * Example: with a total of 100 and the other fields holding 30 and 20, the others sum to 50.
     * Typing 70 gives 120, which is over 100, so gap is 50. Since 70 > 50, the dialog appears, and
     * pressing its button sets the field to 50.
     */
    override fun onTextFieldEditing(
        checkBoxEditText: CheckBoxEditText,
        walletType: ReloadPaymentResponse.Data.RewardPassport.WalletType?
    ) {
        var totalInputAmount = "0"
        // The field being edited is left out here and added separately below, so gap is computed
        // from the other fields only.
        paymentRewardPassportList?.filter { it != checkBoxEditText }?.forEach {
            val amount = it.field()
            totalInputAmount = CalcManager.plusWithoutFormat(totalInputAmount, amount)
        }

        // all inputs together exceed the total amount
        val totalWithCurrent = CalcManager.plus(totalInputAmount, checkBoxEditText.field())
        if(CalcManager.compareGreater(totalWithCurrent, reloadPackage?.totalAmount)) {
            // amount still left for this field after the other inputs
            val gap = CalcManager.minus(reloadPackage?.totalAmount, totalInputAmount)
            if(CalcManager.compareGreater(checkBoxEditText.field(), gap)) {
                SingleButtonDialog(this)
                    .generalErrorDialog("${LabelManager.getLabel("outstanding_grand")}\n${LabelManager.getLabel("total")}: ${ProductManager.getDisplayPrice("", reloadPackage?.totalAmount)}")
                    .listener(object : BaseSingleButtonListener {
                        override fun onAction() {
                            // The field is overwritten only when the user presses the dialog
                            // button; until then the excess amount stays in the field.
                            checkBoxEditText.field(gap)
                            checkBoxEditText.editText().clearFocus()
                        }
                    }).show()
            }
        }
    }

    override fun checkStatusSuccess(docStatusResponse: DocStatusResponse?) {
        when {
            // Statuses are matched ignoring case; a null status or any other value falls through
            // all branches, and nothing happens.
            docStatusResponse?.data?.status?.equals("success", true) ?: false -> {
                ThankYouActivity.start(this, "0")
            }
            docStatusResponse?.data?.status?.equals("pending", true) ?: false -> {
                SingleButtonDialog(this).action(LabelManager.getLabel("ok")).title(getString(R.string.app_name)).message(LabelManager.getLabel("your_transaction_is_still_pending")).show()
            }
            docStatusResponse?.data?.status?.equals("fail", true) ?: false -> {
                // The fail screen is started for a result, and its return is handled in
                // onActivityResult, which closes this screen.
                PaymentFailActivity.start(this, REQUEST_CODE_PAYMENT_FAILED)
            }
        }
    }

    override fun checkStatusError(msg: String?) {
        SingleButtonDialog(this).generalErrorDialog(msg).show()
    }

    override fun getReloadPaymentInfoError(msg: String?) {
        SingleButtonDialog(this).generalErrorDialog(msg).show()
    }

    /**
     * The response is stored because onActivityResult needs its salesOrderNo after the gateway
     * returns. With no card type selected, the payment is wallet-only, and its status is checked
     * directly.
     */
    override fun editReloadPaymentSuccess(paymentResponse: PaymentResponse?) {
        this.paymentResponse = paymentResponse

        if(paymentMethodLD.value == null) {
            presenter.checkDocStatus(paymentResponse?.data?.salesOrderNo)
        } else {
            val url = paymentResponse?.data?.paymentGatewayData?.url
            val postData = paymentResponse?.data?.paymentGatewayData?.postData
            PaymentGatewayActivity.start(this, url, postData, REQUEST_CODE_PAYMENT_GATEWAY)
        }
    }

    override fun editReloadPaymentError(baseResponse: BaseResponse?) {
        SingleButtonDialog(this).generalErrorDialog(baseResponse?.message).show()
    }

    override fun onItemClick(paymentType: CartListingResponse.Data.PaymentType?) {
        // Tapping the already selected type deselects it; any other tap selects it. A null
        // paymentType posts null, which clears the selection.
        if(paymentType != null && paymentType?.name == paymentMethodLD.value) {
            paymentMethodLD.postValue(null)
        } else {
            paymentMethodLD.postValue(paymentType?.name)
        }
    }

    override fun provideLayoutId() = R.layout.activity_order_details

    /**
     * Results are dispatched by request code only. After the gateway, the status is checked
     * whatever resultCode is, using the salesOrderNo saved in editReloadPaymentSuccess; that call
     * gets null if no payment response was stored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == REQUEST_CODE_PAYMENT_GATEWAY -> {
                val salesOrderNo = paymentResponse?.data?.salesOrderNo
                presenter.checkDocStatus(salesOrderNo)
            }
            requestCode == REQUEST_CODE_PAYMENT_FAILED -> {
                onBackPressed()
            }
        }
    }
}
