/*
 * Opens a titled page that shows either a remote URL or inline content in mProgressWV, with search
 * disabled on the mTitleTB toolbar. start packs the title and content into the intent, and
 * setupView reads them back to choose how to load them.
 */
package com.welmevan.vmore.screen

import android.content.Context
import android.content.Intent
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.utils.pushActivity
import kotlinx.android.synthetic.main.activity_webview.*

class WebViewActivity : BaseActivity() {

    var content: String? = null

    override fun provideLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun setupDagger() {

    }

    override fun setupLabel() {

    }

    override fun setupView() {
        mTitleTB.disableSearch()
        mTitleTB.title(intent.extras?.getString(EXTRA_TITLE))
        content = intent.extras?.getString(EXTRA_CONTENT)
        if (content?.startsWith("http") == true) {
            mProgressWV.loadUrl(content)
        } else {
            mProgressWV.loadData(content)
        }
    }

    companion object {
        var EXTRA_TITLE = "extra_title"
            private set
        var EXTRA_CONTENT = "extra_content"
            private set

        fun start(mContext: Context?, title: String?, content: String?) {
            // A null context returns early and opens nothing.
            val intent = Intent(mContext ?: return, WebViewActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_CONTENT, content)
            mContext?.pushActivity(intent)
        }
    }
}
