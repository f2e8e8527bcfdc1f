/*
 * Shows a bottom sheet where the user picks one bundle price option of a product, sets a quantity,
 * and then either buys now or adds to cart. onViewCreated fills the header from the listing item
 * and the detail data. It also hands the bundle prices to a three-column grid adapter, which calls
 * back onSelectProduct when an option is tapped. The current choice lives in the adapter's
 * selectedProduct: onSelectProduct writes it, and the action button reads it. The button passes
 * the choice and quantity to the listener and dismisses the sheet, but only once an option has
 * been selected.
 */
package com.welmevan.vmore.screen.product

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.PackageImageAdapter
import com.welmevan.vmore.adapter.PackagePriceAdapter
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.model.response.ProductListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.widget.QuantityView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

/**
 * isBuyNow decides the button label, its colour and which listener method the button calls.
 * productItem supplies the image list and rebate percent. When the listener is null, a tap on the
 * button with a selection only dismisses the sheet.
 */
class BundlePackageFragment(val voucher: ProductListingResponse.Data.Product, val isBuyNow : Boolean, val productItem : ProductDetailResponse.Data? , val bundlePackageFragmentListener : BundlePackageFragmentListener?): BottomSheetDialogFragment(), PackagePriceAdapter.PackagePriceAdapterListener {

    /**
     * Stays null until onViewCreated runs, so the safe calls below do nothing before then. Once
     * set, it is also where the current selection is stored.
     */
    var packagePriceAdapter : PackagePriceAdapter? = null
    var packageImageAdapter : PackageImageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the dialog
        // will not use the custom sheet style.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return  LayoutInflater.from(context).inflate(R.layout.fragment_bundle_package, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // Looks up the Material container that holds the sheet content; if it cannot be found,
            // this throws when the dialog is shown.
            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: throw TypeCastException("null cannot be cast to non-null type android.widget.FrameLayout")
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED // open the sheet fully once it is shown
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The quantity widget is read again at click time, so the value sent is whatever the user
        // last set.
        requireView().findViewById<QuantityView>(R.id.mQuantityView).useStandardLayout()
        val actionLabel = if(isBuyNow){ "buy_now" } else { "add_to_cart" }
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mActionTV).text = LabelManager.getLabel(actionLabel)
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mActionTV).setBackgroundResource(if(isBuyNow) {R.drawable.background_button_blue_radius_6} else {R.drawable.background_button_yellow_radius_6})
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mActionTV).setOnClickListener {
            // If no option has been selected yet, the tap is ignored and the sheet stays open.
            if(packagePriceAdapter?.selectedProduct != null){
                if(isBuyNow){
                    bundlePackageFragmentListener?.onBuyNow(packagePriceAdapter?.selectedProduct, requireView().findViewById<QuantityView>(R.id.mQuantityView).getQuantity())
                    dismiss()
                } else {
                    bundlePackageFragmentListener?.onAddCart(packagePriceAdapter?.selectedProduct,  requireView().findViewById<QuantityView>(R.id.mQuantityView).getQuantity())
                    dismiss()
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.mCloseIV).setOnClickListener {
            dismiss()
        }
        // An empty or null image list, or a null fragment, skips the image and leaves the
        // placeholder.
        ImageManager.loadImageWithUrl(context , productItem?.imageList?.firstOrNull()?.imgPath, requireView().findViewById<ImageView>(R.id.mProductIV), usePlaceHolder = true)

        // A single price is shown only when both bounds are non-null and equal. For example, min
        // 10 and max 10 shows one price, while min 10 and max 25 shows two formatted prices joined
        // by " - ".
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text = if (voucher.minUnitPrice != null && voucher.minUnitPrice == voucher.maxUnitPrice) {
            ProductManager.getDisplayPrice(voucher.currencySymbol, voucher.minUnitPrice).toString()
        } else {
            ProductManager.getDisplayPrice(voucher.currencySymbol, voucher.minUnitPrice).toString() + " - " + ProductManager.getDisplayPrice(voucher.currencySymbol, voucher.maxUnitPrice).toString()
        }
        // The rebate percent comes from the detail data, not the listing item, and sits between
        // two localized labels.
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mRebateTV).text = "${LabelManager.getLabel("get_up")} ${productItem?.product?.rebatePercent}% ${LabelManager.getLabel("rewards")}"
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mQuantityTV).text = LabelManager.getLabel("quantity")
        // The image strip scrolls horizontally and shows the detail data's full image list.
        packageImageAdapter = PackageImageAdapter(context)
        requireView().findViewById<RecyclerView>(R.id.mImageRV).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.mImageRV).adapter = packageImageAdapter
        packageImageAdapter?.setList(productItem?.imageList)
        packagePriceAdapter = PackagePriceAdapter(context, this)
        // Bundle options are laid out three per row. This adapter gets this fragment as its
        // listener, so taps reach onSelectProduct.
        requireView().findViewById<RecyclerView>(R.id.mPackageRV).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.mPackageRV).adapter = packagePriceAdapter
        packagePriceAdapter?.setList(voucher.bundlePrice)
    }

    /**
     * Runs when the user taps a bundle option. It records the option and updates the quantity
     * limit, price line and stock badge to match it.
     */
    override fun onSelectProduct(product: ProductListingResponse.Data.Product?) {
        // Tapping the already selected option returns early, which keeps the user's quantity from
        // being reset to 1.
        if(packagePriceAdapter?.selectedProduct == product){ return }
        packagePriceAdapter?.selectedProduct = product
        // Rebinds every cell so each one can redraw itself against the new selectedProduct.
        packagePriceAdapter?.notifyDataSetChanged()

        // The quantity is reset to 1 before the new maximum is applied.
        requireView().findViewById<QuantityView>(R.id.mQuantityView).quantity(1)
        // The maximum comes from qtyOnHand parsed as an Int. "12" gives 12, while a null or
        // non-numeric value such as "abc" gives 1.
        requireView().findViewById<QuantityView>(R.id.mQuantityView).setMaximize(product?.qtyOnHand?.toIntOrNull() ?: 1, false)
        // After a selection, the price line shows the option's name instead of the price range.
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mPriceTV).text = product?.name
        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV).visibility = View.VISIBLE
        // A null or unparsable stock count becomes -1. So "0", null and "abc" all show out of
        // stock, and "5" shows in stock.
        if ((product?.qtyOnHand?.toIntOrNull() ?: -1) > 0) {
            requireView().findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV)?.setBackgroundResource(R.drawable.background_button_green_radius_6)
            requireView().findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV)?.text = LabelManager.getLabel("in_stock")
        } else {
            requireView().findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV)?.setBackgroundResource(R.drawable.background_button_red_radius_6)
            requireView().findViewById<SFProDisplayRegularTextView>(R.id.mStatusTV)?.text = LabelManager.getLabel("out_of_stock")
        }
    }

    /**
     * Receives the selected option and the quantity as a string; the button calls it only when the
     * selection is non-null.
     */
    interface BundlePackageFragmentListener {
        fun onAddCart(product: ProductListingResponse.Data.Product?, quantity: String)
        fun onBuyNow(product: ProductListingResponse.Data.Product?, quantity: String)
    }
}
