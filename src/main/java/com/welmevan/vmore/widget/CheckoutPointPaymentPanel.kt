/*
 * A checkout panel where the user enters how much to pay from one wallet, capped by an optional
 * limit and by the wallet's balance. Setting `wallet` fills the icon, title, balance and label,
 * and for redeem-P or redeem-E wallets pre-fills the amount. Setting `limit` updates its text and,
 * for redeem-P, redoes that pre-fill, so setting it after `wallet` gives the capped amount. Each
 * edit of `mValueET` runs `afterTextChanged`, which mirrors the formatted text into `mValueTV` and
 * then either rewrites the field with a capped value or notifies `listener`. `getAmount` reads the
 * mirrored `mValueTV`.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.CheckoutResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.utils.removeDivider
import com.welmevan.vmore.utils.removeDot
import com.welmevan.vmore.utils.toCurrency
import com.welmevan.vmore.utils.toDisplay
import kotlinx.android.synthetic.main.checkout_point_payment_panel.view.*

class CheckoutPointPaymentPanel : LinearLayout, TextWatcher {

    interface CheckoutPointPaymentPanelListenr {
        fun onValueChanged(panel: CheckoutPointPaymentPanel?)
    }

    var wallet: CheckoutResponse.Data.Wallet? = null
        set(value) {
            field = value
            // The getter `wallet` already returns the new value here because `field` was assigned
            // on the line above.
            ImageManager.loadImageWithUrl(context, wallet?.ewalletTypeImage, mIconIV, true)
            mTitletV.text = LabelManager.getLabel(wallet?.ewalletTypeDesc)
            // Only a blank image URL changes visibility; otherwise both views keep whatever
            // visibility they had.
            if (wallet?.ewalletTypeImage.isNullOrBlank()) {
                mIconIV.visibility = View.GONE
                mTitletV.visibility = View.VISIBLE
            }

            mBalanceTV.text = ProductManager.getDisplayPrice("", wallet?.balance).toString()

            // Only the first true flag in the order isRedeemP, isRedeemE, isRewardPassport is
            // applied.
            if (wallet?.isRedeemP == true) {
                mBalanceLabel.text = LabelManager.getLabel("redeem_p_available").toString()
                configureAmountToUsedInRedeemP()
            } else if (wallet?.isRedeemE == true) {
                mBalanceLabel.text = LabelManager.getLabel("accept").toString()
                configureAmountToUsedInRedeemE()
            } else if (wallet?.isRewardPassport == true) {
                mBalanceLabel.text = LabelManager.getLabel("reward_points_available").toString()
            } else {
                mBalanceLabel.text = LabelManager.getLabel("accept").toString()
            }

            // Editable only when `disabled` is exactly "0"; null or any other string locks the
            // field.
            editable = if (wallet?.disabled == "0") true else false
        }

    // A value of 0.0 means no limit, both in `afterTextChanged` and in the redeem-P pre-fill.
    var limit: Double = 0.0
        set(value) {
            field = value
            mLimitTV.text =
                LabelManager.getLabel("up_to") + " " + ProductManager.getDisplayPrice("", value.toString())

            if (wallet?.isRedeemP == true) {
                configureAmountToUsedInRedeemP()
            }
        }

    var listener: CheckoutPointPaymentPanelListenr? = null

    var editable = true
        set(value) {
            field = value
            // Only the false case changes the views; setting true later does not restore
            // focusability or the background.
            if (!editable) {
                mValueET.isFocusable = false
                mValueTV.setBackgroundResource(R.color.colorWindow)
            }
        }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.checkout_point_payment_panel, this, true)
        editable = true
        // The watcher is added before `setText`, so that call runs `afterTextChanged` once with no
        // wallet, giving a balance of 0.0.
        mValueET.addTextChangedListener(this)
        mValueET.setText("0")
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.checkout_point_payment_panel, this, true)
        editable = true
        mValueET.addTextChangedListener(this)
        mValueET.setText("0")
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.checkout_point_payment_panel, this, true)
        editable = true
        mValueET.addTextChangedListener(this)
        mValueET.setText("0")
    }

    fun getAmount(): String? {
        // Null when nothing usable is shown; otherwise the displayed text with dividers removed.
        return if (mValueTV.text.isNullOrBlank() || mValueTV.text == "0.00") {
            null
        } else mValueTV.text.toString().removeDivider()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // Caps the entered value at the limit (if any) and at the wallet balance.
    override fun afterTextChanged(content: Editable?) {
        // Reads `mValueET` directly rather than the `content` argument, and treats unparsable text
        // as 0.0.
        val value = mValueET.text.toString().toCurrency(2).removeDivider()?.toDoubleOrNull() ?: 0.0
        val balance = wallet?.balance?.toDoubleOrNull() ?: 0.0
        mValueTV.text = mValueET.text.toString().toCurrency(2)
        if (limit != 0.0) {
            // For example, limit 50, balance 80, entry 60: the field is rewritten to the limit,
            // which runs this method again, and on that pass 50 exceeds neither cap, so the
            // listener is notified. The listener is only called on a pass that needs no capping.
            if (value > limit) {
                mValueET.setText(
                    limit.toString().toDisplay(2).removeDot().removeDivider()
                )
            } else if (value > balance) {
                mValueET.setText(
                   balance.toString().toDisplay(2).removeDot().removeDivider()
                )
            } else {
                listener?.onValueChanged(this)
            }
        } else {
            // With no limit, only the balance caps the value.
            if (value > balance) {
                mValueET.setText(
                    balance.toString().toDisplay(2).removeDot().removeDivider()
                )
            } else {
                listener?.onValueChanged(this)
            }
        }
    }

    fun configureAmountToUsedInRedeemP() {
        val balance = wallet?.balance?.toDoubleOrNull() ?: 0.0
        // Takes the smaller of limit and balance, or the balance when the limit is 0.0 (no limit).
        // For example, limit 50 and balance 80 gives 50, while limit 50 and balance 50 gives 50.
        val amountToUsed: Double = if (limit == 0.0 || limit >= balance) {
            balance
        } else {
            limit
        }
        mValueET.setText(
            amountToUsed.toString().toDisplay(2).removeDot().removeDivider()
        )

        // The listener is notified again 500 ms later through a Handler on the calling thread's
        // looper, besides any notice from the `setText` above.
        Handler().postDelayed({
            listener?.onValueChanged(this)
        }, 500)
    }

    fun configureAmountToUsedInRedeemE() {
        val balance = wallet?.balance?.toDoubleOrNull() ?: 0.0
        // Redeem-E always pre-fills the full balance and ignores `limit`.
        val amountToUsed: Double = balance

        mValueET.setText(
            amountToUsed.toString().toDisplay(2).removeDot().removeDivider()
        )


        Handler().postDelayed({
            listener?.onValueChanged(this)
        }, 500)
    }
}
