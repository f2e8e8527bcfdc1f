/*
 * Shows the shopping cart grouped by category and hands each cart action to a presenter. Dagger
 * injects a scoped adapter, already attached to mRV, and a presenter that calls back into this
 * activity. Each presenter request ends in one of two ways. A success reaches getCartListSuccess,
 * which refills the adapter and shows or hides the total panel. A failure reaches an error
 * handler, which hides the loader and opens a dialog. The first load starts in setupView; later
 * loads come from pull-to-refresh or from the presenter after a failed change.
 */
package com.welmevan.vmore.screen.cart

import android.content.Context
import android.content.Intent

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.daimajia.androidanimations.library.Techniques
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.CartCategoryAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.utils.TransitionManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.viewholder.BaseCartViewHolder

import kotlinx.android.synthetic.main.activity_cart_listing.*

import javax.inject.Inject

class CartListingActivity : BaseActivity(), CartListingActivityContract.View, BaseCartViewHolder.CartListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var adapter: CartCategoryAdapter

    @Inject
    lateinit var presenter: CartListingActivityContract.Presenter

    override fun setupDagger() {
        // The module gets this activity as view and listener plus mRV, so the injected adapter is
        // already bound to the list.
        DaggerCartListingActivityComponent.builder()
            .appComponent(getAppComponent())
            .cartListingActivityModule(CartListingActivityModule(this, mRV))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("shopping_cart"))
        mContinueTV.text = LabelManager.getLabel("continue")
        mSubtotalLabel.text = "${LabelManager.getLabel("subtotal:")} "
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_cart_listing
    }

    override fun setupView() {
        mTitleTB.disableSearch()

        mLoaderRL.setTheme(R.color.colorPrimary)

        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
        mRefreshLayout.setOnRefreshListener(this)

        mContinueTV.setOnClickListener {
            // Passes the product type of the first product in the selected category, or null when
            // no category is selected or it has no product list.
            CheckoutActivity.start(this, adapter.selectedCategory?.productList?.get(0)?.productType)
        }

        // Passing true marks the initial load, whose callback leaves the loading state alone.
        presenter.getCartListing(true)
    }

    override fun onRefresh() {
        // The swipe spinner is cleared at once; the reload runs with init false, so the callback's
        // own loading state is used instead.
        mRefreshLayout.isRefreshing = false
        presenter.getCartListing()
    }

    override fun getCartListSuccess(data: CartListingResponse.Data?) {
        super.getCartListSuccess(data)
        mLoaderRL.showLoading(false)
        // The empty state shows only for a non-null empty list: an empty list gives true, while a
        // null list gives false.
        mLoaderRL.showEmpty(data?.categoryList?.isEmpty() ?: false)
        adapter.setList(data?.categoryList)

        // With no checked category the total panel slides out; otherwise it shows that category's
        // total as a display price and slides in.
        when (data?.checkedCategory) {
            null -> {
                TransitionManager.collapsePanel(mInfoPanel, Techniques.SlideOutDown)
            }
            else -> {
                mAmountTV.text = ProductManager.getDisplayPrice(data.checkedCategory?.currencyCode, data.checkedCategory?.totalAmount).toString()
                TransitionManager.expandPanel(mInfoPanel, Techniques.SlideInUp)
            }
        }
    }

    override fun getCartListError(response: CartListingResponse?) {
        mLoaderRL.showLoading(false)
        SingleButtonDialog(this).generalErrorDialog(response?.message).show()
    }

    override fun onGeneralError(responseMsg: String?) {
        mLoaderRL.showLoading(false)
        SingleButtonDialog(this).generalErrorDialog(responseMsg).show()
    }

    /**
     * These listener callbacks pass the item straight to the presenter; the presenter's response
     * then redraws the whole list.
     */
    override fun onCartDelete(cartItem: CartListingResponse.Data.Category.Product?) {
        presenter.removeProduct(cartItem)
    }

    override fun addCart(cartItem: CartListingResponse.Data.Category.Product?) {
        presenter.addProductQuantity(cartItem)
    }

    override fun reduceCart(cartItem: CartListingResponse.Data.Category.Product?) {
        presenter.reduceProductQuantity(cartItem)
    }

    override fun onProductChecked(cartItem: CartListingResponse.Data.Category.Product?, checked: Boolean) {
        presenter.checkProduct(cartItem, checked)
    }

    override fun onCategoryChecked(category: CartListingResponse.Data.Category?, checked: Boolean) {
        presenter.checkCategory(category, checked)
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns before any intent is built.
            val intent = Intent(context ?: return, CartListingActivity::class.java)
            context?.pushActivity(intent)
        }
    }
}
