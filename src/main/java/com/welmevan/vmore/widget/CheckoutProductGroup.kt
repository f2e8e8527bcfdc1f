/*
 * Builds one checkout group: a title, a vertical list of product rows in mProductLL and a delivery
 * option panel. Rows are added either as voucher rows through withProductList or as retail rows
 * through addProduct. Each add recomputes whether the show/hide toggle is visible. Tapping the
 * delivery panel opens BottomDeliveryOptionFragment with the current choice and the availability
 * flags. Its callback writes the chosen type into every retail row's product and then calls
 * updateValueAndClearWallet on the hosting CheckoutActivity.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.DeliveryType
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.screen.cart.CheckoutActivity
import com.welmevan.vmore.screen.landing.retail.BottomDeliveryOptionFragment
import com.welmevan.vmore.utils.LabelManager
import kotlinx.android.synthetic.main.checkout_product_group.view.*

class CheckoutProductGroup : LinearLayout,
        BottomDeliveryOptionFragment.BottomDeliveryOptionFragmentListener {

    // Only the constructor taking a FragmentManager sets this. Views built from XML keep null
    // until a caller assigns it, and until then tapping the delivery panel does nothing.
    var fragmentManager: FragmentManager? = null

    // Starts false, so the first toggle call collapses the list.
    var isCollapsed = false
    // Every assignment relabels mOptionTV with the option's title. That includes the assignment
    // addProduct makes from a product's default.
    var deliveryType: DeliveryType = DeliveryType.DELIVERY
        set(value) {
            field = value
            mOptionTV.text = LabelManager.getLabel(field.title)
        }
    // True hides the whole delivery panel, so that group offers no delivery choice.
    var isVoucher = false
        set(value) {
            field = value
            mDeliveryPanel.visibility = if (field) View.GONE else View.VISIBLE
        }
    // These two flags are passed to the option sheet when the delivery panel is tapped.
    var isDeliveryAvailable = true
    var isSelfCollectAvailabel = true

    constructor(context: Context?, fragmentManager: FragmentManager) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.checkout_product_group, this, true)
        mToggleTV.text = LabelManager.getLabel("hide_other_products")
        mToggleTV.setOnClickListener { toggle() }
        mDeliveryPanel.setOnClickListener {
            // The manager is read at click time, so assigning it after construction still takes
            // effect.
            this@CheckoutProductGroup.fragmentManager?.let {
                BottomDeliveryOptionFragment(this.deliveryType, this,
                        this.isDeliveryAvailable, this.isSelfCollectAvailabel).show(it, "")
            }
        }
        mSelectOptionTV.text = LabelManager.getLabel("delivery_options")
        this.fragmentManager = fragmentManager
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.checkout_product_group, this, true)
        mToggleTV.text = LabelManager.getLabel("hide_other_products")
        mToggleTV.setOnClickListener { toggle() }
        mDeliveryPanel.setOnClickListener {
            this@CheckoutProductGroup.fragmentManager?.let {
                BottomDeliveryOptionFragment(this.deliveryType, this,
                        this.isDeliveryAvailable, this.isSelfCollectAvailabel).show(it, "")
            }
        }
        mSelectOptionTV.text = LabelManager.getLabel("delivery_options")
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.checkout_product_group, this, true)
        mToggleTV.text = LabelManager.getLabel("hide_other_products")
        mToggleTV.setOnClickListener { toggle() }
        mDeliveryPanel.setOnClickListener {
            this@CheckoutProductGroup.fragmentManager?.let {
                BottomDeliveryOptionFragment(this.deliveryType, this,
                        this.isDeliveryAvailable, this.isSelfCollectAvailabel).show(it, "")
            }
        }
        mSelectOptionTV.text = LabelManager.getLabel("delivery_options")
    }

    fun withTitle(title: String?) {
        mTitleTV.text = title
    }

    fun withProductList(list: List<CartListingResponse.Data.Category.Product>?) {
        list?.forEach {
            mProductLL.addView(CheckoutVoucherItemViewHolder(context).apply {
                voucher = it
            })
        }
        // Shown only with two or more rows, since toggling never hides the first row.
        mTogglePanel.visibility = if (mProductLL.childCount > 1) View.VISIBLE else View.GONE
    }

    fun addProduct(product: CartListingResponse.Data.Category.Product?) {
        // Each call overwrites both flags, so they reflect the last product added. A null product
        // yields true for delivery and false for self collect.
        isDeliveryAvailable = product?.isDeliveryAvailable ?: true
        isSelfCollectAvailabel = product?.isSelfCollectAvailable ?: false
        mProductLL.addView(CheckoutRetailItemViewHolder(context).apply {
            retail = product
            product?.let {
                // The retail row declares no deliveryType, so this assigns the group's property.
                // The group's label then shows the product's default.
                deliveryType = it.defaultDeliveryType
            }
        })
        mTogglePanel.visibility = if (mProductLL.childCount > 1) View.VISIBLE else View.GONE
    }

    // The first product always stays visible; the rest are hidden or shown.
    fun toggle() {
        isCollapsed = !isCollapsed
        // Example: with three rows, collapsing hides rows 1 and 2 and leaves row 0, and expanding
        // shows them again.
        for (i in 0 until mProductLL.childCount) {
            if (i != 0) {
                mProductLL.getChildAt(i).visibility = if (isCollapsed) View.GONE else View.VISIBLE
            }
        }
        mToggleTV.text = if (isCollapsed) LabelManager.getLabel("show_other_products") else LabelManager.getLabel("hide_other_products")
    }

    // The view's context must be a CheckoutActivity, or the final cast throws after the products
    // are updated.
    override fun selectionDeliveryOption(option: DeliveryType) {
        deliveryType = option
        for (i in 0 until mProductLL.childCount) {
            // Voucher rows fail the safe cast and are skipped, so only retail products receive
            // chosenDeliveryType.
            val holder = mProductLL.getChildAt(i) as? CheckoutRetailItemViewHolder
            holder?.let {
                holder.retail?.apply {
                    chosenDeliveryType = deliveryType
                }
            }
        }
        (context as CheckoutActivity).updateValueAndClearWallet()
    }
}
