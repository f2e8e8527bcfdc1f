/*
 * An abstract checkout screen that loads a checkout for one `aid`, lets the user choose addresses,
 * a payment gateway, wallet points and vouchers, and then submits the order. `setupView` calls
 * `presenter.getCheckout`, and `getCheckoutSuccess` builds the wallet panels, product groups,
 * addresses and gateway list from the response. `onValueChanged` recomputes the amount still to
 * pay whenever points or vouchers change. `placeOrder` sends everything to
 * `presenter.submitPayment`, and the result moves through the gateway screen, `onActivityResult`
 * and `checkOrderStatus` to a success, pending or failed outcome. Subclasses supply the cart
 * category, product views, cart total and the handling of the remaining amount.
 */
package com.welmevan.vmore.screen.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.PaymentAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.AimPointBalanceDialog
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.dialog.VerifySecondaryPasswordDialog
import com.welmevan.vmore.enum_.AddressActionType
import com.welmevan.vmore.enum_.DeliveryType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.model.response.NewPaymentResponse
import com.welmevan.vmore.model.response.OrderStatusResponse
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.model.response.VerifySecondaryPasswordResponse
import com.welmevan.vmore.model.response.VerifyVoucherCodeResponse
import com.welmevan.vmore.screen.PaymentFailActivity
import com.welmevan.vmore.screen.PaymentGatewayActivity
import com.welmevan.vmore.screen.ThankYouActivity
import com.welmevan.vmore.screen.profile.AddressInfoActivity
import com.welmevan.vmore.utils.CalcManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.utils.removeDot
import com.welmevan.vmore.utils.toDisplay
import com.welmevan.vmore.utils.toTwoDecimal
import com.welmevan.vmore.widget.AlwaysEndSelectionEditText
import com.welmevan.vmore.widget.CheckoutPointPaymentPanel
import com.welmevan.vmore.widget.CheckoutProductGroup
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.voucherTextView
import com.obrafen.wkdialog.BaseSingleButtonListener
import kotlinx.android.synthetic.main.activity_checkout.*
import javax.inject.Inject

/**
 * Subclasses are chosen by `start`, which uses `CheckoutRetailActivity` for `v_retail` and
 * `CheckoutVoucherActivity` for any other aid. Each subclass must implement the five abstract
 * hooks that this class calls while loading and recalculating.
 */
abstract class CheckoutActivity : BaseActivity(), CheckoutActivityContract.View, PaymentAdapter.PaymentAdapterListener, CheckoutPointPaymentPanel.CheckoutPointPaymentPanelListenr {

    companion object {
        /**
         * The request codes differ from one another so that `onActivityResult` can tell the
         * address pickers, the gateway and the failure screen apart. The private setters keep them
         * read-only outside the companion.
         */
        var REQUEST_CODE_EDIT_SHIPPING_ADDR = 2
            private set

        var REQUEST_CODE_EDIT_BILLING_ADDR = 3
            private set

        var REQUEST_CODE_SUBMIT_PAYMENT = 4
            private set

        var REQUEST_CODE_PAYMENT_FAILED = 5
            private set

        var EXTRA_AID = "extra_aid"
            private set

        /**
         * A null context returns before any Intent is built, so nothing is started. For example,
         * an aid of `v_retail` opens the retail subclass, while a null or other aid opens the
         * voucher subclass.
         */
        fun start(context: Context?, aid: String?) {
            val intent = if(aid == "v_retail") {
                Intent(context ?: return, CheckoutRetailActivity::class.java)
            } else {
                Intent(context ?: return, CheckoutVoucherActivity::class.java)
            }

            intent.putExtra(EXTRA_AID, aid)
            context?.pushActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: CheckoutActivityContract.Presenter

    @Inject
    lateinit var paymentAdapter: PaymentAdapter

    /**
     * Holds one panel per wallet from the checkout response, in the order they were added to
     * `mPointPanel`. The list is summed by `getTotalPoint` and passed as-is to `submitPayment`.
     */
    val walletList: MutableList<CheckoutPointPaymentPanel> = arrayListOf()

    /**
     * The address and payment LiveData are written with `postValue`, and observers then refresh
     * the views. `placeOrder` reads their current `.value`, so a value posted but not yet
     * delivered is not seen.
     */
    val shippingAddrLD = MutableLiveData<ProfileResponse.Data.Address>()

    val billingAddrLD = MutableLiveData<ProfileResponse.Data.Address>()

    val paymentMethodLD = MutableLiveData<CheckoutResponse.Data.PaymentGateway>()

    @Inject
    lateinit var aid: String

    /**
     * Kept so that after the gateway screen returns, `onActivityResult` can still ask for the
     * order status with its `docNo`.
     */
    var newPaymentResponse: NewPaymentResponse? = null

    var voucherData: VerifyVoucherCodeResponse.Data? = null

    var cart: CartListingResponse.Data? = null

    var category: CartListingResponse.Data.Category? = null

    /**
     * Fills the lateinit `presenter`, `paymentAdapter` and `aid`. Reading any of them before this
     * runs throws `UninitializedPropertyAccessException`.
     */
    override fun setupDagger() {
        DaggerCheckoutActivityComponent.builder()
            .appComponent(getAppComponent(this))
            .checkoutActivityModule(CheckoutActivityModule(this, mPaymentRV))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        mApplyTV.text = LabelManager.getLabel("apply")
        mToolbar.title(LabelManager.getLabel("shipping_and_billing"))
        mPlaceTV.text = LabelManager.getLabel("place_order")
        mOrderSummaryLabel.text = LabelManager.getLabel("order_summary")
        mYourOrderLabel.text = LabelManager.getLabel("your_order")
        mPaymentMethodLabel.text = LabelManager.getLabel("payment_option")
        mTotalLabel.text = LabelManager.getLabel("total_pay_amount")
        mShippingLabel.text = LabelManager.getLabel("shipping")
        mGrossTotalLabel.text = LabelManager.getLabel("gross_total")
        mVoucherET.hint = LabelManager.getLabel("key_in_your_promo_code")
        mApplyTV.text = LabelManager.getLabel("apply")
    }

    override fun setupView() {
        mToolbar.disableSearch()
        mShippingAddress.isShipping()
        mBillingAddress.isBilling()

        mShippingAddress.setOnClickListener {
            AddressInfoActivity.start(this, AddressActionType.SELECT, REQUEST_CODE_EDIT_SHIPPING_ADDR)
        }

        mBillingAddress.setOnClickListener {
            AddressInfoActivity.start(this, AddressActionType.SELECT, REQUEST_CODE_EDIT_BILLING_ADDR)
        }

        // For a gateway flagged `isAimPoint_2`, the secondary password is verified first, and only
        // the success callback goes on to show the balance dialog and call `placeOrder`. Other
        // gateways submit straight away.
        mPlaceTV.setOnClickListener {
            if(paymentMethodLD.value?.isAimPoint_2 == true) {
                VerifySecondaryPasswordDialog(this) { value ->
                    presenter.verifySecondaryPassword(value)
                }.show()
            } else {
                placeOrder()
            }
        }

        // Every edit to the voucher field recomputes totals with a null panel, so no wallet field
        // is overwritten and only the shipping text or the remaining amount changes.
        mVoucherET.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                onValueChanged(null)
            }

            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Returning `true` for Done consumes the action after triggering the same path as tapping
        // Apply.
        mVoucherET.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    findViewById<SFProDisplayRegularTextView>(R.id.mApplyTV).performClick()
                    true
                }
                else -> false
            }
        }

        // The field is cleared after the code is sent. Clearing it fires `afterTextChanged`, which
        // recalculates the totals.
        mApplyTV.setOnClickListener {
            presenter.applyVoucherCode(mVoucherET.text.toString())
            mVoucherET.text?.clear()
        }

        // Each change of selected gateway is copied into the adapter and redraws all rows so that
        // only the selected one shows as chosen.
        paymentMethodLD.observe(this, Observer {
            paymentAdapter.selectedMethod = it
            paymentAdapter.notifyDataSetChanged()
        })

        // The result arrives in `getCheckoutSuccess` or `getCheckoutError`.
        presenter.getCheckout(aid)
    }

    /**
     * The voucher amount is free-coffee plus product-voucher, rendered by `Double.toString`; for
     * example, 2.5 + 1.0 is sent as "3.5". When no voucher details exist, the amount, type and
     * code are all sent as null.
     */
    internal fun placeOrder() {
        presenter.submitPayment(
            aid,
            getDeliveryOptionsList(),
            getPreferenceList(),
            shippingAddrLD.value?.addressId,
            billingAddrLD.value?.addressId,
            null,
            paymentMethodLD.value?.paymentTypeId,
            walletList,
            if(isVoucherApply()) (getGetFreeCoffeeAmount() + getGetProductVoucherAmount()).toString() else null,
            if(isVoucherApply()) getGetVoucherType() else null,
            if(isVoucherApply()) getGetVoucherCode() else null
        )
    }

    /**
     * Called twice during `getCheckoutSuccess`: once to set `category` and once to decide whether
     * the voucher panel is shown.
     */
    abstract fun getCartCategory(checkoutResponse: CheckoutResponse? = null): CartListingResponse.Data.Category?

    abstract fun getProductGroup(checkoutResponse: CheckoutResponse? = null): List<CheckoutProductGroup>?

    abstract fun shouldPayInUsd(usdPrice: Double?)

    /**
     * The base amount in `onValueChanged`, before vouchers are subtracted and the delivery fee is
     * added.
     */
    abstract fun getTotalCartPrice(): Double

    abstract fun setupInfo(checkoutResponse: CheckoutResponse? = null)

    /**
     * The balance dialog's callback is what finally submits the order, so the order is placed only
     * after the user confirms there.
     */
    override fun verifySecondaryPasswordSuccess(verifySecondaryResponse: VerifySecondaryPasswordResponse?) {
        AimPointBalanceDialog(this) {
            placeOrder()
        }.withBalance(verifySecondaryResponse?.data?.balance).show()
    }

    override fun verifySecondaryPasswordFailed(verifySecondaryResponse: VerifySecondaryPasswordResponse?) {
        SingleButtonDialog(this)
            .generalErrorDialog(verifySecondaryResponse?.message)
            .show()
    }

    /**
     * `cart` and `category` are set first because the price texts and later `getNormalDeliveryFee`
     * read `category`. A null response leaves both null, and no panels or products are added.
     */
    override fun getCheckoutSuccess(checkoutResponse: CheckoutResponse?) {
        cart = checkoutResponse?.data?.cart

        category = getCartCategory(checkoutResponse)

        checkoutResponse?.data?.walletList?.forEach { wallet ->
            val panel = CheckoutPointPaymentPanel(this)
            panel.listener = this
            panel.wallet = wallet

            if(wallet.isRedeemP) {
                // Only redeem wallets get a limit, taken from the retail category's redemption
                // limit. A missing or unparsable value becomes a limit of 0.0.
                panel.limit = checkoutResponse.data?.cart?.vRetailCategory?.totalRedemptionLimit?.toDoubleOrNull() ?: 0.0
            }

            mPointPanel.addView(panel)
            walletList.add(panel)
        }

        shippingAddrLD.observe(this, Observer {
            mShippingAddress.withAddress(it)
        })

        billingAddrLD.observe(this, Observer {
            mBillingAddress.withAddress(it)
        })

        // Posted after the observers are registered. The address views update on a later
        // main-thread pass, not inside this method.
        shippingAddrLD.postValue(checkoutResponse?.data?.defaultShipping)
        billingAddrLD.postValue(checkoutResponse?.data?.defaultBilling)

        getProductGroup(checkoutResponse)?.forEach { v ->
            mProductPanel.addView(v)
        }

        // These initial texts come straight from the category strings. `onValueChanged` later
        // replaces the shipping text with the computed fee.
        mShippingTV.text = ProductManager.getDisplayPrice(category?.currencyCode, category?.deliveryFee)
        mGrossTV.text = ProductManager.getDisplayPrice(category?.currencyCode, category?.subTotal)

        // The panel stays hidden when the category or its `allowEnterVoucher` flag is null.
        mVoucherPanel.visibility = if (getCartCategory(checkoutResponse)?.allowEnterVoucher == true) View.VISIBLE else View.GONE

        setupInfo(checkoutResponse)

        // The first gateway is preselected. An empty or missing list posts null, so no method is
        // selected.
        paymentMethodLD.postValue(checkoutResponse?.data?.paymentGatewayList?.firstOrNull())
        paymentAdapter.setList(checkoutResponse?.data?.paymentGatewayList)
    }

    /**
     * The dialog's only button leaves the screen, because checkout cannot continue without data.
     */
    override fun getCheckoutError(checkoutResponse: CheckoutResponse?) {
        SingleButtonDialog(this)
            .generalErrorDialog(checkoutResponse?.message)
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    this@CheckoutActivity.onBackPressed()
                }
            })
            .show()
    }

    /**
     * Routed through the LiveData so that the observer set up in `setupView` updates the adapter.
     */
    override fun onPaymentMethodSelect(gateway: CheckoutResponse.Data.PaymentGateway?) {
        paymentMethodLD.postValue(gateway)
    }

    /**
     * Payable is the cart total, minus free-coffee and product-voucher amounts, plus the delivery
     * fee, rounded to two decimals. For example, a total of 50, a coffee voucher of 5 and a fee of
     * 3 give 48. If the wallets hold 60 points, the changed panel is reset to 48 minus the other
     * panels' points; with 20 elsewhere, it becomes 28. With 30 points in total, 18 is passed to
     * `shouldPayInUsd`.
     */
    override fun onValueChanged(panel: CheckoutPointPaymentPanel?) {
        val totalPrice = getTotalCartPrice()
        val totalPoint = getTotalPoint(walletList)
        val normalDeliveryFee = getNormalDeliveryFee()

        mShippingTV.text = ProductManager.getDisplayPrice(category?.currencyCode, normalDeliveryFee.toString())

        val payment = toTwoDecimal(totalPrice - getGetFreeCoffeeAmount() - getGetProductVoucherAmount() + normalDeliveryFee)

        if(totalPoint > payment) {
            val remainingPoint = toTwoDecimal(payment - getTotalPoint(walletList, panel))
            // With a null panel this does nothing, so excess points are not corrected when the
            // change came from the voucher field. The text is produced by `toDisplay(2)` and
            // `removeDot`.
            panel?.findViewById<AlwaysEndSelectionEditText>(R.id.mValueET)?.setText(remainingPoint.toString().toDisplay(2).removeDot())
        } else {
            shouldPayInUsd(toTwoDecimal(payment - totalPoint))
        }
    }

    /**
     * Returning from the failure screen always leaves checkout. Returning from the gateway checks
     * the order status whatever the result code. Address results are used only on `RESULT_OK` with
     * data, and an `extra_result` of another type posts null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PAYMENT_FAILED) {
            onBackPressed()
        } else if (requestCode == REQUEST_CODE_SUBMIT_PAYMENT) {
            presenter.checkOrderStatus(newPaymentResponse?.data?.docNo)
        } else {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (requestCode == REQUEST_CODE_EDIT_BILLING_ADDR) {
                    val billingAddress = (data.getSerializableExtra("extra_result") as? ProfileResponse.Data.Address)
                    billingAddrLD.postValue(billingAddress)
                } else if (requestCode == REQUEST_CODE_EDIT_SHIPPING_ADDR) {
                    val shippingAddress = (data.getSerializableExtra("extra_result") as? ProfileResponse.Data.Address)
                    shippingAddrLD.postValue(shippingAddress)
                }
            }
        }
    }

    /**
     * Without gateway data, the order status is checked at once. Otherwise the gateway screen
     * opens with its url and data, and its return is handled by `onActivityResult` with
     * `REQUEST_CODE_SUBMIT_PAYMENT`.
     */
    override fun onSubmitPaymentSuccess(paymentResponse: NewPaymentResponse?) {
        newPaymentResponse = paymentResponse
        if (paymentResponse?.data?.paymentGatewayData == null) {
            presenter.checkOrderStatus(paymentResponse?.data?.docNo)
        } else {
            paymentResponse.data?.paymentGatewayData.let {
                PaymentGatewayActivity.start(this, it?.url, it?.data, REQUEST_CODE_SUBMIT_PAYMENT)
            }
        }
    }

    override fun onSubmitPaymentFailed(paymentResponse: NewPaymentResponse?) {
        SingleButtonDialog(this)
            .generalErrorDialog(paymentResponse?.message)
            .show()
    }

    override fun paymentSuccess(orderStatusResponse: OrderStatusResponse?) {
        ThankYouActivity.start(this, orderStatusResponse?.data?.totalRewardEarned)
    }

    /**
     * The user stays on checkout; only an informational dialog is shown.
     */
    override fun paymentPending(orderStatusResponse: OrderStatusResponse?) {
        SingleButtonDialog(this)
            .action(LabelManager.getLabel("ok"))
            .title(getString(R.string.app_name))
            .message(LabelManager.getLabel("your_transaction_is_still_pending"))
            .show()
    }

    /**
     * The failure screen's return makes `onActivityResult` close this screen.
     */
    override fun paymentFailed(orderStatusResponse: OrderStatusResponse?) {
        PaymentFailActivity.start(this, REQUEST_CODE_PAYMENT_FAILED)
    }

    /**
     * After a voucher is added, editable wallet amounts are reset, because the lower payable could
     * leave previously entered points exceeding it.
     */
    override fun verifyVoucherCodeSuccess(verifyVoucherCodeResponse: VerifyVoucherCodeResponse.Data?) {
        val textView = voucherTextView(this, verifyVoucherCodeResponse)

        mVocuherAmountPanel.addView(textView)

        updateValueAndClearWallet()
    }

    override fun verifyVoucherCodeError(msg: String?) {
        SingleButtonDialog(this)
            .generalErrorDialog(msg)
            .show()
    }

    /**
     * Non-editable panels keep their values. The final recompute uses a null panel, so no wallet
     * field is overwritten.
     */
    fun updateValueAndClearWallet() {
        walletList.forEach {
            if(it.editable) {
                val editText = it.findViewById<AlwaysEndSelectionEditText>(R.id.mValueET)
                editText?.setText("0")
            }
        }
        onValueChanged(null)
    }

    /**
     * Produces one entry per product in product order, using the chosen delivery type's title or
     * else the default one.
     */
    private fun getDeliveryOptionsList(): ArrayList<String> {
        val list = arrayListOf<String>()

        category?.productList?.forEach { product ->
            val type = product.chosenDeliveryType?.title ?: product.defaultDeliveryType.title

            list.add(type)
        }

        return list
    }

    private fun getPreferenceList(): ArrayList<String> {
        val list = arrayListOf<String>()

        // A null preference becomes an empty string, so the list keeps one entry per product,
        // aligned with the delivery options.
        category?.productList?.forEach { product ->
            list.add(product.preference ?: "")
        }

        return list
    }

    /**
     * Panels are compared with `!=`, so `exceptPanel` is skipped by equality. Missing or
     * unparsable amounts count as 0. For example, amounts "10", "abc" and "5.5" total 15.5.
     */
    private fun getTotalPoint(walletList: List<CheckoutPointPaymentPanel>, exceptPanel: CheckoutPointPaymentPanel? = null): Double {
        var total = 0.0
        walletList.forEach {
            if(it != exceptPanel) {
                total += (it.getAmount()?.toDoubleOrNull() ?: 0.0)
            }
        }
        return toTwoDecimal(total)
    }

    /**
     * Any entry in the presenter's voucher details counts as a voucher being applied.
     */
    private fun isVoucherApply(): Boolean {
        return presenter.voucherCollection.voucherDetailList.isNotEmpty()
    }

    private fun getGetFreeCoffeeAmount(): Double {
        return toTwoDecimal(presenter.voucherCollection.freeCoffeeAmount)
    }

    private fun getGetProductVoucherAmount(): Double {
        return toTwoDecimal(presenter.voucherCollection.productVoucherAmount)
    }

    /**
     * Null codes become empty strings so that positions still line up with `getGetVoucherType`.
     * For example, codes A and null give "A,".
     */
    private fun getGetVoucherCode(): String {
        val voucherCode = arrayListOf<String>()
        presenter.voucherCollection.voucherDetailList.forEach {
            voucherCode.add(it.voucherCode ?: "")
        }
        return voucherCode.joinToString(",")
    }

    private fun getGetVoucherType(): String {
        val voucherType = arrayListOf<String>()
        presenter.voucherCollection.voucherDetailList.forEach {
            voucherType.add(it.voucherType ?: "")
        }
        return voucherType.joinToString(",")
    }

    /**
     * Only products with no download link, advertiserId "0" and a chosen DELIVERY type count
     * toward the fee. With a default subtotal of 30 and a fee of 5, a sum of 40 with a product
     * voucher of 5 gives 35, so delivery is free. A sum of 32 with the same voucher gives 27, so
     * the fee is 5. A zero sum returns 0.
     */
    fun getNormalDeliveryFee(): Double {
        var totalPrice = 0.0
        category?.productList?.forEach { product ->
            if(product.downloadLink.isNullOrBlank() && product.advertiserId == "0" && product.chosenDeliveryType == DeliveryType.DELIVERY) {
                totalPrice += (product.totalAmount?.toDoubleOrNull() ?: 0.0)
            }
        }

        if(totalPrice > 0.0) {
            // Delivery is free while the subtotal, also after product vouchers, reaches the default subtotal
            if (CalcManager.compareGreaterEqual(totalPrice.toString(), category?.defaultSubTotal)) {
                if (!CalcManager.compareGreater(category?.defaultSubTotal, (totalPrice - getGetProductVoucherAmount()).toString())) {
                    return 0.0
                }
            }
            // A missing or unparsable default shipping fee falls back to 3.0.
            return category?.defaultShippingFee?.toDoubleOrNull() ?: 3.0
        }

        return 0.0
    }

    override fun provideLayoutId(): Int = R.layout.activity_checkout
}
