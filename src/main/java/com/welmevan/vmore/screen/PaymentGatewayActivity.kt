/*
 * Hosts a payment gateway in a WebView started for a result. start passes the gateway URL and a
 * POST body as extras. setupView sends that body to the URL as an HTTP POST.
 */
package com.welmevan.vmore.screen

import android.content.Context
import android.content.Intent
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.utils.pushActivityForResult
import kotlinx.android.synthetic.main.activity_payment_gateway.*

class PaymentGatewayActivity : BaseActivity() {

    companion object {
        val EXTRA_GATEWAY_URL = "gateway_url"
        val EXTRA_POST_DATA = "post_data"

        fun start(context: Context?, url: String?, postData: String?, requestCode: Int) {
            val intent = Intent(context ?: return, PaymentGatewayActivity::class.java)
            intent.putExtra(EXTRA_GATEWAY_URL, url)
            intent.putExtra(EXTRA_POST_DATA, postData)
            context?.pushActivityForResult(intent, requestCode)
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_payment_gateway
    }

    override fun setupLabel() {
    }

    override fun setupView() {
        mToolbar.disableSearch()
        // Kotlin's toByteArray encodes the post data as UTF-8. WebView.postUrl sends those bytes
        // unchanged as the request body, so the string must already be form-encoded.
        mWebView.postUrl(intent?.extras?.getString(EXTRA_GATEWAY_URL), intent?.extras?.getString(EXTRA_POST_DATA)?.toByteArray())
    }

    override fun setupDagger() {
    }
}
