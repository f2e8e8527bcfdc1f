/*
 * Every constructor inflates authenticate_request_panel into this layout and calls
 * initializeViews. initializeViews sets both labels from LabelManager and wires them to
 * AuthenticateActivity.start: register passes false, login passes true. Visibility is not set at
 * construction. It is decided only when guestListener is assigned, based on whether CacheManager
 * holds a login profile. When no profile is cached, the panel is shown and onGuest fires.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.screen.authenticate.AuthenticateActivity
import com.welmevan.vmore.utils.LabelManager

class AuthenticateRequestPanel : RelativeLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.authenticate_request_panel, this, true)

        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.authenticate_request_panel, this, true)

        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.authenticate_request_panel, this, true)

        initializeViews()
    }

    /**
     * Inflation must come before this call, because mRegisterTV and mLoginTV exist only after the
     * layout is attached.
     */
    private fun initializeViews() {
        findViewById<SFProDisplayRegularTextView>(R.id.mRegisterTV).text =
            LabelManager.getLabel("sign_up_for_free!")
        findViewById<SFProDisplayRegularTextView>(R.id.mLoginTV).text =
            LabelManager.getLabel("login")

        findViewById<SFProDisplayRegularTextView>(R.id.mRegisterTV).setOnClickListener {
            AuthenticateActivity.start(context, false)
        }
        findViewById<SFProDisplayRegularTextView>(R.id.mLoginTV).setOnClickListener {
            AuthenticateActivity.start(context, true)
        }
    }

    open interface GuestListener {
        fun onGuest()
    }

    /**
     * Each assignment re-checks the login state, including an assignment of null. If no profile is
     * cached, the panel becomes visible and onGuest is called again on every assignment. Null
     * skips the callback but still shows the panel. If a profile is cached, the panel is hidden
     * and the listener is not called.
     */
    var guestListener: GuestListener? = null
        set(value) {
            field = value
            if (CacheManager.getLoginProfile() == null) {
                visibility = View.VISIBLE
                value?.onGuest()
            } else {
                visibility = View.GONE
            }
        }
    // Java-style form its callers use; @JvmName keeps it apart from the property setter
    @JvmName("setGuestListenerCall") fun setGuestListener(value: GuestListener?) { guestListener = value }
}
