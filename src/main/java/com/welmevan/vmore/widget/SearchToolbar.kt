/*
 * Builds a search bar from the search_toolbar layout. It labels the field and the cancel text
 * through LabelManager, and a tap on cancel acts as a back press when the host is a BaseActivity.
 * Callers then call onSearch to focus the field, open the keyboard and connect a SearchListener,
 * either on the search key or on every edit. field() reads the current text at any time.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.utils.KeyboardManager
import com.welmevan.vmore.utils.LabelManager
import kotlinx.android.synthetic.main.search_toolbar.view.*

class SearchToolbar : LinearLayout {

    constructor(context: Context) : super(context) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initializeViews()
    }

    private fun initializeViews() {
        val inflater = LayoutInflater.from(context)
        // Inflation must come first, because the synthetic view references below resolve against
        // the views it attaches to this toolbar.
        inflater.inflate(R.layout.search_toolbar, this, true)

        mFieldET.hint = LabelManager.getLabel("search")
        mCancelTV.text = LabelManager.getLabel("cancel")

        // When the context is not a BaseActivity, the safe cast yields null and the tap does
        // nothing.
        mCancelTV.setOnClickListener {
            (context as? BaseActivity)?.onBackPressed()
        }
    }

    fun onSearch(keyboardManager: KeyboardManager?, searchListener: SearchListener, passive: Boolean) {
        mFieldET.requestFocus()
        keyboardManager?.showSoftKeyboard()

        mClearIV.setOnClickListener {
            // In non-passive mode this empty text also fires afterTextChanged, so the listener
            // receives onKeywordSearch("") as well as clearList.
            mFieldET.setText("")
            searchListener.clearList()
            mFieldET.requestFocus()
            keyboardManager?.showSoftKeyboard()
        }

        // Passive mode searches only when the keyboard's search action is pressed. Otherwise every
        // edit searches, and each further onSearch call adds another watcher, so one edit then
        // triggers one callback per call.
        if (passive) {
            mFieldET.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchListener.onKeywordSearch(mFieldET.text.toString())
                    keyboardManager?.hideSoftKeyboard()
                    true
                } else {
                    false
                }
            }
        } else {
            mFieldET.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    searchListener.onKeywordSearch(mFieldET.text.toString())
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            })
        }
    }

    fun field(): String {
        return mFieldET.text.toString()
    }

    interface SearchListener {
        fun onKeywordSearch(key: String)
        fun clearList()
    }
}
