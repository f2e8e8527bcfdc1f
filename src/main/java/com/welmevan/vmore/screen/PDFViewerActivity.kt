/*
 * Downloads the invoice named by the intent extras and draws its pages into mPageLL. The
 * companion's start packs the invoice number and path into an Intent; setupLabel reads the number
 * for the toolbar title, and setupView reads the path before calling downloadInvoice. OkHttp runs
 * the request off the main thread, the callback saves the body into the cache directory and hops
 * back with runOnUiThread, and there showPdf renders each page into its own ImageView. Once the
 * request is sent, the loading state is turned off on every outcome: success, HTTP error or I/O
 * failure.
 */
package com.welmevan.vmore.screen

import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import kotlinx.android.synthetic.main.activity_pdf_viewer.*
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Shows an invoice PDF: the file is downloaded to the cache, then each page is drawn at the screen
 * width, one under the other.
 */
class PDFViewerActivity : BaseActivity() {

    var invoiceNo: String? = null
    var invoicePath: String? = null

    companion object {
        val EXTRA_INVOICE_NO = "extra_invoice_no"
        val EXTRA_INVOICE_PATH = "extra_invoice_path"

        fun start(context: Context?, invoiceNo: String?, invoicePath: String?) {
            // A null context returns here, so no screen is started.
            val intent = Intent(context ?: return, PDFViewerActivity::class.java)
            intent.putExtra(EXTRA_INVOICE_NO, invoiceNo)
            intent.putExtra(EXTRA_INVOICE_PATH, invoicePath)
            context?.pushActivity(intent)
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_pdf_viewer
    }

    override fun setupDagger() {
    }

    override fun setupLabel() {
        invoiceNo = intent.extras?.getString(EXTRA_INVOICE_NO)
        mToolbar.title("${LabelManager.getLabel("invoice")}: ${invoiceNo ?: ""}")
    }

    override fun setupView() {
        mToolbar.disableSearch()
        invoicePath = intent.extras?.getString(EXTRA_INVOICE_PATH)
        downloadInvoice()
    }

    /**
     * The stored path is turned into a full location by ImageManager, as for other server files.
     * Without a usable address nothing is downloaded and the page stays empty.
     */
    private fun downloadInvoice() {
        val url = ImageManager.getImagePath(invoicePath)?.toHttpUrlOrNull() ?: return
        showLoadingState(true)
        val request = Request.Builder().url(url).build()
        // enqueue calls back on an OkHttp worker thread, which is why both branches wrap their UI
        // work in runOnUiThread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    showLoadingState(false)
                    onInternetSucks()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The name is fixed, so each download overwrites the previous invoice in the
                // cache.
                val file = File(cacheDir, "invoice.pdf")
                // use closes the response on every path; a non-2xx status saves nothing and later
                // shows internalServerError.
                val saved = try { response.use {
                    if (it.isSuccessful) {
                        file.outputStream().use { output -> it.body?.byteStream()?.copyTo(output) }
                        true
                    } else {
                        false
                    }
                } } catch (e: IOException) {
                    // A read or write failure while copying is handled like a network failure, and
                    // return skips the UI block below.
                    onFailure(call, e)
                    return
                }
                runOnUiThread {
                    showLoadingState(false)
                    if (saved) showPdf(file) else internalServerError()
                }
            }
        })
    }

    private fun showPdf(file: File) {
        // The download can finish after the user has left the screen; nothing is rendered then.
        if (isFinishing) return
        val width = resources.displayMetrics.widthPixels
        // PdfRenderer takes ownership of the read-only descriptor and closes it when the renderer
        // is closed.
        val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        try {
            for (index in 0 until renderer.pageCount) {
                val bitmap = PdfPageRenderer.render(renderer, index, width)
                mPageLL.addView(ImageView(this).apply {
                    // Full width with wrap-content height and adjustViewBounds keep each page's
                    // aspect ratio.
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    adjustViewBounds = true
                    setImageBitmap(bitmap)
                })
            }
        } finally {
            // Runs even if rendering a page throws, so the renderer and its file are released.
            renderer.close()
        }
    }
}
