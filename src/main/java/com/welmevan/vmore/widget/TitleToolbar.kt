/*
 * A toolbar inflated from title_toolbar, with a back button and an inline search field. By default
 * the back icon calls the hosting BaseActivity's onBackPressed, and the search icon reveals the
 * search field and focuses it. Callers customise it through the public methods: they hide parts,
 * replace the search click, add a filter icon or recolour it. isSearching and closeSearch read and
 * reset the search field's visibility. statusBarHeight returns the value measured by the embedded
 * status bar view.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import kotlinx.android.synthetic.main.title_toolbar.view.*

class TitleToolbar : RelativeLayout {


    constructor(context: Context?):super(context) {
        initializeView()
    }
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs) {
        initializeView()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        initializeView()
    }

    private fun initializeView() {
        LayoutInflater.from(context).inflate(R.layout.title_toolbar, this, true)

        mBackIV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Nothing happens when the view was built with a context that is not a
                // BaseActivity.
                if (context is BaseActivity)
                    (context as BaseActivity).onBackPressed()
            }
        })

        mSearchIV.setOnClickListener(object: OnClickListener {
            override fun onClick(p0: View?) {
                mSearchET.visibility = View.VISIBLE
                mSearchET.requestFocus()
            }
        })
    }

    // Replaces the default listener, so the search field no longer opens unless the new listener
    // opens it.
    fun searchBehaviour(onClickListener: OnClickListener?) {
        mSearchIV.setOnClickListener(onClickListener)
    }

    fun title(title: String?) {
        mTitleTV.setText(title)
    }

    fun isSearching() : Boolean {
        return mSearchET.visibility == View.VISIBLE
    }

    fun closeSearch() {
        mSearchET.visibility = View.GONE
        // Clearing the text as well means a reopened search starts empty.
        mSearchET.text?.clear()
    }

    fun disableSearch() {
        mSearchIV.visibility = View.GONE
    }
    fun hideDivider() {
        mDividerView.visibility = View.GONE
    }

    fun disableNavigate() {
        mBackIV.visibility = View.GONE
    }

    // titleColor is a colour resource id resolved here, whereas backgroundColor takes a colour
    // value directly.
    fun setTheme(background: Int, titleColor: Int) {
        mToolbarBackground.setBackgroundResource(background)
        mTitleTV.setTextColor(context.resources.getColor(titleColor))
    }

    fun filter(icon: Int, onClickListener: OnClickListener?) {
        mFilterIV.visibility = View.VISIBLE
        mFilterIV.setImageResource(icon)
        mFilterIV.setOnClickListener(onClickListener)
    }

    fun backgroundColor(color: Int) {
        mToolbarBackground.setBackgroundColor(color)
    }

    // This is 0 until the status bar view's onFinishInflate has run, or if the platform dimension
    // is missing.
    fun statusBarHeight(): Int {
        return mStatusBar.statusBarHeight
    }
}
