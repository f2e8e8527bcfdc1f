/*
 * Lets the user enter an authorized person's name for a purchased item and submit it. start packs
 * the item, pickup address and current name into the intent and launches the screen for a result
 * from a HistorySubFragment. Dagger then injects the presenter, and it injects productList, which
 * the module reads back from the same intent. Submit sends the item's itemId and the typed name to
 * the presenter. The presenter answers through onSuccessSubmitName or onErrorSubmitName.
 */
package com.welmevan.vmore.screen.cart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.PurchaseHistoryResponse
import com.welmevan.vmore.screen.profile.HistorySubFragment
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivityForResult
import com.welmevan.vmore.widget.ActionPanel
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayMediumTextView
import com.welmevan.vmore.widget.SFProDisplayRegularEditText
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.TitleToolbar
import com.obrafen.wkdialog.BaseSingleButtonListener
import javax.annotation.Nullable
import javax.inject.Inject

class CollectActivity : BaseActivity(), CollectActivityContract.View {
    
    companion object {
        val EXTRA_PRODUCT_ITEM = "extra_product_item"
        val EXTRA_ADDRESS = "extra_address"
        val EXTRA_NAME = "extra_name"

        /**
         * CollectActivityModule reads EXTRA_PRODUCT_ITEM back with getSerializableExtra, so this
         * key and that lookup must stay in step. The launch happens only when a fragment is given,
         * and requestCode comes back to that fragment with the result.
         */
        fun start(fragment: HistorySubFragment?, productList: PurchaseHistoryResponse.Data.List.ProductList?, pickupAddress: String?, name: String?, requestCode: Int) {
            val intent = Intent(fragment?.context, CollectActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ITEM, productList)
            intent.putExtra(EXTRA_ADDRESS, pickupAddress)
            intent.putExtra(EXTRA_NAME, name)
            fragment?.let {
                pushActivityForResult(it, intent, requestCode)
            }
        }
    }

    @Inject lateinit var presenter: CollectActivityContract.Presenter
    @Inject @JvmField @Nullable var productList: PurchaseHistoryResponse.Data.List.ProductList? = null

    override fun setupDagger() {
        DaggerCollectActivityComponent.builder()
            .appComponent(getAppComponent(this))
            .collectActivityModule(CollectActivityModule(this))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        findViewById<TitleToolbar>(R.id.mTitleTB).title(LabelManager.getLabel("collect_on_behalf"))
        findViewById<SFProDisplayRegularEditText>(R.id.mNameET).hint = LabelManager.getLabel("name")
        findViewById<SFProDisplayMediumTextView>(R.id.mPickupTV).text = LabelManager.getLabel("pickup_address")
        findViewById<SFProDisplayBoldTextView>(R.id.mNameTV).text = LabelManager.getLabel("authorize_person_name")
    }

    override fun setupView() {
        findViewById<ImageView>(R.id.mLocationIV).setColorFilter(resources.getColor(R.color.colorYellow))
        findViewById<TitleToolbar>(R.id.mTitleTB).disableSearch()
        findViewById<TitleToolbar>(R.id.mTitleTB).backgroundColor(resources.getColor(R.color.colorWhite))
        // Prefills the current name and pickup address from the extras; either may be null if
        // start was given null.
        findViewById<SFProDisplayRegularEditText>(R.id.mNameET).setText(intent?.getStringExtra(EXTRA_NAME))
        findViewById<SFProDisplayRegularTextView>(R.id.mAddressTV).text = intent?.getStringExtra(EXTRA_ADDRESS)
        findViewById<ActionPanel>(R.id.mActionPanel)
            .action(LabelManager.getLabel("submit"), object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Values are read when the button is clicked, so a null productList sends a
                    // null productId instead of failing.
                    val productId = productList?.itemId
                    val nickname = findViewById<SFProDisplayRegularEditText>(R.id.mNameET).text.toString()
                    presenter.updateDeliveryName(productId, nickname)
                }
            })
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_collect
    }

    /**
     * Only the OK action sets RESULT_OK and then leaves the screen, so the launching fragment sees
     * success just after the user acknowledges the message.
     */
    override fun onSuccessSubmitName(msg: String?) {
        SingleButtonDialog(this)
            .action(LabelManager.getLabel("ok"))
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
            })
            .title(getString(R.string.app_name))
            .message(msg)
            .show()
    }

    /**
     * Shows the message only; no result is set and the screen stays open for another try.
     */
    override fun onErrorSubmitName(msg: String?) {
        SingleButtonDialog(this)
            .generalErrorDialog(msg)
            .show()
    }
}
