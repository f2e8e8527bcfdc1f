/*
 * Renders one purchased product as a list row: `setup` fills the text views from a `ProductList`,
 * shows or hides panels based on the product's flags and blank fields, and attaches click
 * listeners. Review, pickup and download taps go out through `productHistoryItemInterface` along
 * with the product. Voucher taps open `WebViewActivity` directly, and the info icon opens a
 * dialog. `pickupAddress` and the interface are read when a listener fires, not when `setup` runs,
 * so they can be assigned before or after `setup`. Every constructor inflates the layout first, so
 * the synthetic views exist before `setup` is called.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.model.response.PurchaseHistoryResponse.Data.List.ProductList
import com.welmevan.vmore.screen.WebViewActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import kotlinx.android.synthetic.main.purchase_history_item.view.*

class PurchaseHistoryItem: LinearLayout {

    constructor(context: Context?) : super(context) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initializeViews()
    }

    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.purchase_history_item,this,true)
        // This must run after the inflate, because `mDownloadIV` only exists once the layout has
        // been added to this view.
        mDownloadIV.setColorFilter(context.resources.getColor(R.color.colorYellow))
    }

    var pickupAddress: String? = null

    fun setup(product: ProductList?, completed: Boolean?) {

        ImageManager.loadImageWithUrl(context,product?.path,mProductIV,true)

        mTitleTV.text = product?.prdName
        // With quantity 2, currency code USD and unit price 10.00, this reads "2 x USD 10.00".
        mPriceTV.text = "${product?.quantity} x ${product?.currencyCode} ${product?.unitPrice}"
        mSalesTV.text = "${LabelManager.getLabel("order_no")}: ${product?.ssoNo}"

        // `isNullOrEmpty` is used here rather than `isNullOrBlank`, so a preference made only of
        // spaces still shows the label prefix.
        mPreferenceTV.text = if(product?.preference.isNullOrEmpty()) "" else "${LabelManager.getLabel("preference")}: ${product?.preference}"

        mReviewTV.text = LabelManager.getLabel("review")
        mPickupIV.visibility = if(product?.isSelfCollect == true) View.VISIBLE else View.GONE

        mYourPasscodeTV.text = LabelManager.getLabel("your_password_is")
        mPasscodeTV.text = product?.voucherCode
        // The passcode panel is hidden when the voucher code is null, empty or only whitespace.
        mPassCodePanel.visibility = if(product?.voucherCode.isNullOrBlank()) View.GONE else View.VISIBLE

        // With 3 remaining and a maximum of 5, the text is the download label followed by "
        // (3/5)".
        mDownloadLinkTV.text = "${LabelManager.getLabel("download")} (${product?.remainingDownloadQty}/${product?.maxDownloadQty})"

        // The review click listener is only attached when reviews are enabled for this product.
        if(product?.isReviewEnable == true) {
            mReviewPanel.visibility = View.VISIBLE
            mReviewPanel.setOnClickListener {
                productHistoryItemInterface?.onSubmitReview(product)
            }
        }else{
            mReviewPanel.visibility = View.GONE
        }

        // This listener is attached even when the pickup icon is hidden, and it passes whatever
        // `pickupAddress` holds at the moment of the click.
        mPickupIV.setOnClickListener {
            productHistoryItemInterface?.onSubmitName(product,pickupAddress)
        }

        if(product?.downloadLink.isNullOrBlank()){
            mDownloadLinkPanel.visibility = View.GONE
        }else{
            mDownloadLinkPanel.visibility = View.VISIBLE
            mDownloadLinkPanel.setOnClickListener {
                productHistoryItemInterface?.onDownloadBook(product)
            }
        }

        // The voucher icon and the row click are only set up when `voucherLink` is non-blank;
        // otherwise this call leaves their visibility and listeners as they already were.
        if(!product?.voucherLink.isNullOrBlank()){
            mVoucherIV.visibility = View.VISIBLE
            mVoucherIV.setOnClickListener {
                // Non-blank `content` takes priority over `voucherLink` as the page that is
                // opened.
                WebViewActivity.start(context,product?.prdName,if(product?.content.isNullOrBlank()) product?.voucherLink else product?.content)
            }
            // A tap on the whole row follows the same order: `content` first, then `voucherLink`.
            setOnClickListener {
                if(!product?.content.isNullOrBlank()){
                    WebViewActivity.start(context,product?.prdName,product?.content)
                }else if(!product?.voucherLink.isNullOrBlank()){
                    WebViewActivity.start(context,product?.prdName,product?.voucherLink)
                }
            }
        }


        mInfoIV.setOnClickListener {
            // The dialog uses the app name as its title and the product's voucher remark as its
            // message.
            SingleButtonDialog(context).action(LabelManager.getLabel("ok")).title(context.getString(R.string.app_name)).message(product?.voucherRemark).show()
        }
    }



    // Implemented by the host to handle row actions that need more than this view can do on its
    // own.
    interface PurchaseHistoryItemInterface{
        fun onSubmitReview(product: ProductList?)
        fun onSubmitName(product: ProductList?,pickupAddress: String?)
        fun onDownloadBook(product: ProductList?)
    }

    var productHistoryItemInterface: PurchaseHistoryItemInterface? = null
}
