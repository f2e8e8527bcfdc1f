/*
 * A RelativeLayout that swaps its content, taken to be child 0, for a loading overlay or an
 * empty-state overlay. Each constructor inflates both overlays unattached, lifts them with
 * translationZ 1 so they draw above siblings, and sets the empty text from LabelManager. A
 * one-shot global layout listener shows loading on the first layout pass. showLoading and
 * showEmpty detach the other overlay, hide child 0 and append their own overlay, so child 0 stays
 * the content.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.toPx

class LoaderRelativeLayout : RelativeLayout {
    /**
     * Read only on the first layout pass, so it must be cleared before then to skip the initial
     * loading state.
     */
    var shouldStartWithLoading = true
    var loadingView: View? = null
    var emptyView: View? = null
    var mEmptyTV: TextView? = null

    constructor(context: Context): super(context) {
        loadingView = LayoutInflater.from(context).inflate(R.layout.loader_relativelayout, this, false)
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_relativelayout, this, false)
        mEmptyTV = emptyView?.findViewById(R.id.mEmptyTV)
        mEmptyTV?.text = LabelManager.getLabel("nothing_found._pull_down_to_refresh")
        emptyView?.let {
            ViewCompat.setTranslationZ(it, 1f)
        }
        loadingView?.let {
            ViewCompat.setTranslationZ(it, 1f)
        }
        // The listener removes itself after its first call, so later layouts never show loading
        // again.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (shouldStartWithLoading) showLoading(true)
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        loadingView = LayoutInflater.from(context).inflate(R.layout.loader_relativelayout, this, false)
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_relativelayout, this, false)
        mEmptyTV = emptyView?.findViewById(R.id.mEmptyTV)
        mEmptyTV?.text = LabelManager.getLabel("nothing_found._pull_down_to_refresh")
        emptyView?.let {
            ViewCompat.setTranslationZ(it, 1f)
        }
        loadingView?.let {
            ViewCompat.setTranslationZ(it, 1f)
        }
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (shouldStartWithLoading) showLoading(true)
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        loadingView = LayoutInflater.from(context).inflate(R.layout.loader_relativelayout, this, false)
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_relativelayout, this, false)
        mEmptyTV = emptyView?.findViewById(R.id.mEmptyTV)
        mEmptyTV?.text = LabelManager.getLabel("nothing_found._pull_down_to_refresh")
        emptyView?.let {
            ViewCompat.setTranslationZ(it, 1f)
        }
        loadingView?.let {
            ViewCompat.setTranslationZ(it, 1f)
        }
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (shouldStartWithLoading) showLoading(true)
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * The parent check makes repeated true calls add the overlay once. False makes child 0 visible
     * even if the empty overlay is still attached.
     */
    fun showLoading(shouldShow: Boolean){
        if (shouldShow) {
            hideEmpty()
            getChildAt(0)?.visibility = View.GONE
            if (loadingView?.parent == null) {
                addView(loadingView)
            }
        } else {
            if (loadingView?.parent != null) {
                removeView(loadingView)
            }
            getChildAt(0)?.visibility = View.VISIBLE
        }
    }

    fun showEmpty(shouldShow: Boolean){
        if (shouldShow) {
            // Only detaches the loading overlay; child 0 is hidden on the next line either way.
            hideLoading()
            getChildAt(0)?.visibility = View.GONE
            if (emptyView?.parent == null) {
                addView(emptyView)
            }
        } else {
            if (emptyView?.parent != null) {
                removeView(emptyView)
            }
            getChildAt(0)?.visibility = View.VISIBLE
        }
    }

    private fun hideLoading(){
        if (loadingView?.parent != null) {
            removeView(loadingView)
        }
    }

    private fun hideEmpty(){
        if (emptyView?.parent != null) {
            removeView(emptyView)
        }
    }

    /**
     * Tints the progress bar's indeterminate drawable with MULTIPLY; the null-safe chain does
     * nothing if the loading layout has no mProgressBar.
     */
    fun setTheme(colorRes: Int){
        this.loadingView?.findViewById<ProgressBar?>(R.id.mProgressBar)?.indeterminateDrawable?.setColorFilter(context.resources.getColor(colorRes), PorterDuff.Mode.MULTIPLY)
    }

    public fun setEmptyViewPaddingTop(top: Float) {
        emptyView?.let {
            // The top value goes through toPx with this context while the other paddings are kept;
            // it applies whether or not the empty overlay is currently attached.
            it.setPadding(it.paddingLeft, toPx(top, context), it.paddingRight, it.paddingBottom)
        }
    }
}
