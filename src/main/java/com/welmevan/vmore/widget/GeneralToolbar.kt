/*
 * A top bar with a search field and notification, cart and scan buttons, each of which opens its
 * own screen when tapped. Construction inflates the layout, gives the three buttons white icons
 * with hidden titles and wires their clicks. Later calls recolour, fade or hide parts of the bar.
 * lightTheme swaps to dark icons and text for light backgrounds.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.screen.search.SearchActivity
import com.welmevan.vmore.utils.LabelManager

class GeneralToolbar: RelativeLayout {

    constructor(context: Context) : super(context) {
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initializeView()
    }

    private fun initializeView() {
        LayoutInflater.from(context).inflate(R.layout.general_toolbar, this, true)

        findViewById<CustomTabItem>(R.id.mNotifyCTI).icon(R.mipmap.setting_noti_white)
        findViewById<CustomTabItem>(R.id.mCartCTI).icon(R.mipmap.setting_shopping_cart_white)
        findViewById<CustomTabItem>(R.id.mScanQrCTI).icon(R.mipmap.icon_scan_qr_white)

        findViewById<CustomTabItem>(R.id.mNotifyCTI).hideTitle()
        findViewById<CustomTabItem>(R.id.mCartCTI).hideTitle()
        findViewById<CustomTabItem>(R.id.mScanQrCTI).hideTitle()

        // When the context is not a BaseActivity the cast yields null and the tap does nothing.
        // The same holds for the cart and scan buttons.
        findViewById<CustomTabItem>(R.id.mNotifyCTI).setOnClickListener {
            (context as? BaseActivity)?.launchNotifyActivity(context)
        }

        findViewById<SFProDisplayRegularEditText>(R.id.mSearchET).apply {
            setOnClickListener {
                SearchActivity.start(this@GeneralToolbar.context)
            }
        }

        findViewById<CustomTabItem>(R.id.mCartCTI).setOnClickListener {
            (context as? BaseActivity)?.launchShoppingCartActivity(context)
        }

        findViewById<CustomTabItem>(R.id.mScanQrCTI).setOnClickListener {
            (context as? BaseActivity)?.launchScanQrActivity(context)
        }

        findViewById<SFProDisplayRegularEditText>(R.id.mSearchET).apply {
            // The hint is read from LabelManager once, at construction, and is not refreshed
            // later.
            hint = LabelManager.getLabel("search")
        }
    }

    /**
     * Takes a colour resource id, not a colour value, since it is resolved through
     * resources.getColor.
     */
    fun backgroundColor(color: Int) {
        findViewById<RelativeLayout>(R.id.root).setBackgroundColor(context.resources.getColor(color))
    }

    fun backgroundDrawable(drawable: Int) {
        findViewById<RelativeLayout>(R.id.root).setBackgroundResource(drawable)
    }

    /**
     * Only switches to the light look. No call here brings back the white icons set at
     * construction.
     */
    fun lightTheme() {
        findViewById<SFProDisplayRegularEditText>(R.id.mSearchET).apply {
            setBackgroundColor(this@GeneralToolbar.resources.getColor(R.color.colorGrayAlpha))
            setTextColor(this@GeneralToolbar.resources.getColor(R.color.colorBlackText))
            setHintTextColor(this@GeneralToolbar.resources.getColor(R.color.colorBlackText))
            setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_glyph, 0, R.mipmap.clear_button, 0)
        }

        findViewById<CustomTabItem>(R.id.mNotifyCTI).icon(R.mipmap.setting_noti_black)
        findViewById<CustomTabItem>(R.id.mCartCTI).icon(R.mipmap.setting_shopping_cart_black)
        findViewById<CustomTabItem>(R.id.mScanQrCTI).icon(R.mipmap.icon_scan_qr)
    }

    fun enableScanner(enable: Boolean) {
        // GONE removes the scan button from the layout, so its neighbours can take its space.
        findViewById<CustomTabItem>(R.id.mScanQrCTI).visibility = (if (enable) View.VISIBLE else View.GONE)
    }

    fun hideSearch() {
        findViewById<SFProDisplayRegularEditText>(R.id.mSearchET).visibility = View.GONE
    }

    fun alpha(alpha: Float) {
        // Fades the root layout and, with it, every child.
        findViewById<RelativeLayout>(R.id.root).alpha = alpha
    }
}
