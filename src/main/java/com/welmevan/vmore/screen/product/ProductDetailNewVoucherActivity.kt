/*
 * Shows the detail screen for a voucher product, on top of the retail product screen. start()
 * serialises the listing item to JSON in the launch intent, and setupView() parses it back before
 * the parent view is set up. From its bundle prices the screen decides whether the voucher is a
 * bundle. After the details are shown, the cart and buy buttons either open a
 * BundlePackageFragment, which reports the choice back through onBuyNow or onAddCart, or save the
 * cart straight away. All cart saving goes through presenter.saveProductCart.
 */
package com.welmevan.vmore.screen.product

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.AddCartType
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.viewholder.holder.ProductDetailHolder
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class ProductDetailNewVoucherActivity : ProductDetailRetailActivity(), BundlePackageFragment.BundlePackageFragmentListener {
    var extraVoucherItem: ProductListingResponse.Data.Product? = null
    var hasBundle: Boolean = false

    override fun getProductType(): ProductType = ProductType.B4P_VOUCHER

    companion object {
        val EXTRA_VOUCHER_ITEM = "extra_voucher_item"

        fun start(mContext: Context?, extraBundleId: String?, extraVoucherItem: ProductListingResponse.Data.Product?) {
            // A null context returns at once, so no activity is started.
            val intent = Intent(mContext ?: return, ProductDetailNewVoucherActivity::class.java)
            intent.putExtra(ProductDetailActivity.EXTRA_ID, extraBundleId)
            if (extraVoucherItem != null) {
                val gson = Gson()
                val extraVoucherRawItem = gson.toJson(extraVoucherItem)
                intent.putExtra(EXTRA_VOUCHER_ITEM, extraVoucherRawItem)
            }
            mContext?.pushActivity(intent)
        }
    }

    override fun getCartType(): ProductType = ProductType.B4P_VOUCHER

    override fun getProductDetail() {
        // Passes the voucher item that setupView() parsed from the intent; it is null when no item
        // was sent.
        presenter.getProduct(productId, true, extraVoucherItem)
    }

    override fun setupView() {
        val gson = Gson()
        val jsonRawData = intent?.extras?.getString(EXTRA_VOUCHER_ITEM)
        // Gson returns null for a null string, so extraVoucherItem stays null when the extra is
        // absent.
        extraVoucherItem = gson.fromJson(jsonRawData, ProductListingResponse.Data.Product::class.java)

        // More than one bundle price means the voucher is offered as a bundle package
        hasBundle = (extraVoucherItem?.bundlePrice?.size ?: 1) > 1
        // A null item or null bundlePrice counts as size 1, giving false, while two bundle prices
        // give true. The flag is set before super.setupView() so the adapter already has it.
        productDetailAdapter.isBundleVoucher = hasBundle
        super.setupView()
    }

    override fun showProductDetails(productHolders: MutableList<ProductDetailHolder>?, productData: ProductDetailResponse.Data?) {
        super.showProductDetails(productHolders, productData)

        // This runs after the parent's display step, and setOnClickListener replaces any earlier
        // listener on this view.
        findViewById<SFProDisplayRegularTextView>(R.id.mCartTV).setOnClickListener {
            onGuestLogin(this, Runnable {
                if (hasBundle) {
                    // let yields null when there is no item, and the safe call on show then does
                    // nothing.
                    val fragment: BundlePackageFragment? = extraVoucherItem?.let {
                        BundlePackageFragment(it, false, productDetailData, this)
                    }

                    fragment?.show(supportFragmentManager, "")
                } else {
                    // The single-item path takes the currency from the first price entry and the
                    // unit price from vmorePrice().
                    presenter.saveProductCart(productData?.product?.code, AddCartType.ADD_CART, productDetailAdapter.quantity, productDetailData?.priceList?.elementAt(0)?.currencySymbol, productDetailData?.vmorePrice()?.unitPrice)
                }
            })
        }

        findViewById<SFProDisplayRegularTextView>(R.id.mBuyTV).setOnClickListener {
            onGuestLogin(this, Runnable {
                if (hasBundle) {
                    val fragment: BundlePackageFragment? = extraVoucherItem?.let {
                        BundlePackageFragment(it, true, productDetailData, this)
                    }

                    fragment?.show(supportFragmentManager, "")
                } else {
                    presenter.saveProductCart(productData?.product?.code, AddCartType.BUY_NOW, productDetailAdapter.quantity, productDetailData?.priceList?.elementAt(0)?.currencySymbol, productDetailData?.vmorePrice()?.unitPrice)
                }
            })
        }
    }

    /**
     * The bundle fragment calls this back with the picked product, so the code, currency and price
     * come from that product, not from the detail data.
     */
    override fun onBuyNow(product: ProductListingResponse.Data.Product?, quantity: String) {
        presenter.saveProductCart(product?.code, AddCartType.BUY_NOW, quantity, product?.currencySymbol, product?.unitPrice)
    }

    override fun onAddCart(product: ProductListingResponse.Data.Product?, quantity: String) {
        presenter.saveProductCart(product?.code, AddCartType.ADD_CART, quantity, product?.currencySymbol, product?.unitPrice)
    }
}
