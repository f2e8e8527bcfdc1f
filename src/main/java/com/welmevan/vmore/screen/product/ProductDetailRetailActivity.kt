/*
 * Specializes the product detail screen for retail items: getProductDetail asks the presenter for
 * the product, and showProductDetails stores the returned data, fills the title and adapter, and
 * wires the cart, buy-now, tab and share controls. The stored productDetailData is read later by
 * the add-to-cart dialog and by the name, id, company id and code getters, so those give null
 * until showProductDetails has run. Both purchase buttons go through onGuestLogin and then
 * presenter.saveProductCart with the adapter's current quantity, differing only in AddCartType.
 * addCartSuccess shows a confirmation dialog and requests the cart listing again.
 */
package com.welmevan.vmore.screen.product

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.dialog.AddCartDialog
import com.welmevan.vmore.enum_.AddCartType
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.extension.shareText
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.viewholder.holder.ProductDetailHolder
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.SimpleTextTabLayout

open class ProductDetailRetailActivity : ProductDetailActivity() {

    /**
     * Set only in showProductDetails, so everything that reads it sees null until product details
     * have arrived.
     */
    var productDetailData: ProductDetailResponse.Data? = null

    override fun getProductDetail() {
        presenter.getProduct(productId, false, null)
    }

    override fun addCartSuccess(quantity: String?, currencySymbol: String?, unitPrice: String?) {
        // The price line reads as quantity times unit price, e.g. "2 x " followed by the formatted
        // unit price. The image is taken from the first entry of imageList, if there is one.
        AddCartDialog(this)
            .price("$quantity x ${ProductManager.getDisplayPrice(currencySymbol, unitPrice)}")
            .productUrl(productDetailData?.imageList?.firstOrNull()?.imgPath)
            .message(productDetailData?.product?.name)
            .show()
        // Issued right after the dialog is shown, so the cart listing is requested again after
        // each successful add.
        presenter.getCartListing()
    }

    override fun showProductDetails(list: MutableList<ProductDetailHolder>?, productData: ProductDetailResponse.Data?) {
        // Stored before the listeners are wired because the click handlers read productDetailData
        // when clicked, not the productData captured here.
        productDetailData = productData

        findViewById<SFProDisplayRegularTextView>(R.id.mTitleNameTV).text = productData?.product?.name
        productDetailAdapter.setList(list)

        // Quantity is read from the adapter at click time, so it reflects any change made after
        // the list was set; the currency comes from the first priceList entry and the unit price
        // from vmorePrice().
        findViewById<SFProDisplayRegularTextView>(R.id.mCartTV).setOnClickListener {
            onGuestLogin(context = this, runnable = Runnable {
                presenter.saveProductCart(
                    pid = productData?.product?.code,
                    type = AddCartType.ADD_CART,
                    quantity = productDetailAdapter.quantity,
                    currencySymbol = productDetailData?.priceList?.get(0)?.currencySymbol,
                    unitPrice = productDetailData?.vmorePrice()?.unitPrice
                )
            })
        }

        // Same request as the cart button except for the BUY_NOW type.
        findViewById<SFProDisplayRegularTextView>(R.id.mBuyTV).setOnClickListener {
            onGuestLogin(context = this, runnable = Runnable {
                presenter.saveProductCart(
                    pid = productData?.product?.code,
                    type = AddCartType.BUY_NOW,
                    quantity = productDetailAdapter.quantity,
                    currencySymbol = productDetailData?.priceList?.get(0)?.currencySymbol,
                    unitPrice = productDetailData?.vmorePrice()?.unitPrice
                )
            })
        }

        // Tab indexes follow the order of the label list passed below: 0 description, 1 review, 2
        // q&a.
        findViewById<SimpleTextTabLayout>(R.id.mTL).setupWithList(object : SimpleTextTabLayout.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                // Detaching scrollListener keeps the jump below from firing it; the delayed
                // runnable attaches it again.
                findViewById<RecyclerView>(R.id.mRV).removeOnScrollListener(scrollListener)

                when (index) {
                    // The description tab targets adapter position 1, while the other two use the
                    // positions the adapter reports for its review and Q&A holders; offset 0 puts
                    // the item's top at the list's top edge.
                    0 -> layoutManager.scrollToPositionWithOffset(1, 0)
                    1 -> layoutManager.scrollToPositionWithOffset(productDetailAdapter.submitReviewHolderPosition, 0)
                    2 -> layoutManager.scrollToPositionWithOffset(productDetailAdapter.submitQAHolderPosition, 0)
                }

                // Adjust for the header offset and resume tab syncing once the jump has been laid out
                Handler().postDelayed(Runnable {
                    // A negative dy scrolls back toward the top, leaving the target item decisionY
                    // pixels below the edge.
                    findViewById<RecyclerView>(R.id.mRV).scrollBy(0, -decisionY)
                    findViewById<RecyclerView>(R.id.mRV).addOnScrollListener(scrollListener)
                }, 50)
            }
        }, mutableListOf(
            LabelManager.getLabel("description"),
            LabelManager.getLabel("review"),
            LabelManager.getLabel("q&a")
        ),
            this
        )

        findViewById<ImageView>(R.id.mShareIV).setOnClickListener {
            shareText(
                this,
                productData?.product?.name,
                productData?.product?.shareUrl
            )
        }
    }

    /**
     * These getters read only the stored response data.
     */
    override fun getProductName(): String? {
        return productDetailData?.product?.name
    }

    override fun getProductMasterId(): String? {
        return productDetailData?.product?.id
    }

    override fun getProductCompanyId(): String? {
        return productDetailData?.product?.companyId
    }

    override fun getProductCode(): String? {
        return productDetailData?.product?.code
    }

    /**
     * Both type getters report RETAIL for this screen.
     */
    override fun getProductType(): ProductType {
        return ProductType.RETAIL
    }

    override fun getCartType(): ProductType {
        return ProductType.RETAIL

    }

    companion object {
        /**
         * A null context makes this a no-op; it returns before any intent is built.
         */
        fun start(mContext: Context?, id: String?) {
            val intent = Intent(mContext ?: return, ProductDetailRetailActivity::class.java)
            // The id is stored under ProductDetailActivity.EXTRA_ID.
            intent.putExtra(ProductDetailActivity.EXTRA_ID, id)
            mContext?.pushActivity(intent)
        }
    }
}
