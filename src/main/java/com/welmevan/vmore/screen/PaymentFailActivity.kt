/*
 * Shows a payment failure in a screen started for a result with the caller's request code.
 * setupLabel fills the toolbar, both messages and the button text from LabelManager keys. The
 * go-back button acts like a system back press.
 */
package com.welmevan.vmore.screen

import android.content.Context
import android.content.Intent
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivityForResult
import kotlinx.android.synthetic.main.activity_payment_failed.*

class PaymentFailActivity : BaseActivity() {
    override fun setupDagger() {
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_payment_failed
    }

    override fun setupView() {
        // Goes through the normal back handling, so the screen closes and the caller gets its
        // result callback under its request code.
        mBackTV.setOnClickListener {
            onBackPressed()
        }
    }

    override fun setupLabel() {
        // The toolbar and the main heading share the "payment_fail" key, so both show the same
        // text.
        mToolbarTV.text = LabelManager.getLabel("payment_fail")
        mPaymentFailLabel.text = LabelManager.getLabel("payment_fail")
        mTryLabel.text = LabelManager.getLabel("please_try_again")
        mBackTV.text = LabelManager.getLabel("go_back")
    }

    companion object {
        fun start(context: Context?, requestCode: Int) {
            val intent = Intent(context ?: return, PaymentFailActivity::class.java)
            context?.pushActivityForResult(intent, requestCode)
        }
    }
}
