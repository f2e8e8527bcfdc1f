/*
 * Builds the confirmation dialog shown after an item is added to the shopping cart, with a product
 * image, a price and two buttons. The init block fills the labels, icon and button listener, while
 * productUrl and price are chained builder calls that return the same dialog. The provide
 * overrides hand the base class the views from dialog_add_cart.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.obrafen.wkdialog.BaseDualButtonDialog
import com.obrafen.wkdialog.BaseDualButtonListener
import kotlinx.android.synthetic.main.dialog_add_cart.*

class AddCartDialog(context: Context?) : BaseDualButtonDialog(context, R.layout.dialog_add_cart) {
    init {
        title(LabelManager.getLabel("items_was_added_to_your_shopping_cart"))
        left(LabelManager.getLabel("view_cart"))
        right(LabelManager.getLabel("continue"))
        icon(R.mipmap.v_bag)
        listener(object : BaseDualButtonListener {
            // If the constructor context is null or not a BaseActivity, the safe cast yields null
            // and pressing the left button does nothing here.
            override fun onLeft() {
                (context as? BaseActivity)?.launchShoppingCartActivity(context)
            }

            // Left empty, so the right button adds no action of its own.
            override fun onRight() {

            }

        })
    }

    // Returns this, so calls chain, for example productUrl(url).price(text).
    fun productUrl(url: String?): AddCartDialog {
        ImageManager.loadImageWithUrl(context, url, mProductIV, true)
        return this
    }
    fun price(price: String?): AddCartDialog {
        mPriceTV.text = price
        return this
    }
    // The four provide overrides below give the base class the layout's views.
    override fun provideLeftTV(): TextView? {
        return mViewTV
    }

    override fun provideRightTV(): TextView? {
        return mContinueTV
    }

    override fun provideTitleTV(): TextView? {
        return mTitleTV
    }

    override fun provideMessageTV(): TextView? {
        return mMessageTV
    }

    override fun provideIconIV(): ImageView? {
        return mLogoIV
    }
}
