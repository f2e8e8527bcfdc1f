/*
 * Wraps a WebView and a ProgressBar that follows its loading. The WebViewClient keeps http and
 * https links in the view and hands every other URL, null included, to the listener. Page start
 * shows the bar; page finish hides it and calls onPageLoaded. The WebChromeClient feeds the
 * percentage into the bar. Every constructor calls initializeViews, so the inner views exist
 * before any public method runs.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.welmevan.vmore.R

/**
 * A web view with a thin progress bar over its top edge, shown while a page loads. Only http(s)
 * links are followed inside; any other link (tel:, mailto:, app schemes) goes to the listener.
 */
class ProgressWebview : FrameLayout {

    interface WebViewListener {
        fun onPageLoaded()
        fun onNonHttpUrlFound(url: String?)
    }

    /**
     * Null until setWebViewListener is called. The clients read it through safe calls, so events
     * that come with no listener set are dropped.
     */
    private var webViewListener: WebViewListener? = null

    constructor(context: Context) : super(context) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews()
    }

    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.progress_webview, this, true)

        findViewById<WebView>(R.id.mWebView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
                    return false
                }
                webViewListener?.onNonHttpUrlFound(url)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                findViewById<ProgressBar>(R.id.mProgressPB).visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                findViewById<ProgressBar>(R.id.mProgressPB).visibility = View.GONE
                webViewListener?.onPageLoaded()
            }
        }

        findViewById<WebView>(R.id.mWebView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                findViewById<ProgressBar>(R.id.mProgressPB).progress = newProgress
                // At 100 the bar hides even before onPageFinished arrives, and any lower value
                // shows it again.
                findViewById<ProgressBar>(R.id.mProgressPB).visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }

    fun setWebViewListener(webViewListener: WebViewListener?) {
        this.webViewListener = webViewListener
    }

    fun loadUrl(url: String?) {
        // A null URL loads an empty page instead of being passed on to the WebView.
        findViewById<WebView>(R.id.mWebView).loadUrl(url ?: "about:blank")
    }

    /**
     * Shows the given HTML markup; null shows an empty page.
     */
    fun loadData(data: String?) {
        findViewById<WebView>(R.id.mWebView).loadDataWithBaseURL(null, data ?: "", "text/html", "UTF-8", null)
    }
}
