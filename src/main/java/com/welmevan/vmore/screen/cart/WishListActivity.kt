/*
 * Shows the user's wish list in a pull-to-refresh RecyclerView and turns row actions into
 * presenter calls. Dagger injects the adapter and presenter in setupDagger, which reads mRV from
 * the inflated layout, and setupView then asks for the first listing. Replies come back through
 * the View callbacks: a listing updates the loader, the empty state and the adapter, while a
 * successful removal or cart add asks for a fresh listing.
 */
package com.welmevan.vmore.screen.cart

import android.content.Context
import android.content.Intent

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.CartCategoryAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.viewholder.BaseCartViewHolder

import kotlinx.android.synthetic.main.activity_wish_list.*

import javax.inject.Inject

@Suppress("DEPRECATION")
class WishListActivity : BaseActivity(), WishListActivityContract.View, BaseCartViewHolder.WishListener {
    @Inject
    lateinit var adapter: CartCategoryAdapter
    @Inject
    lateinit var presenter: WishListActivityContract.Presenter

    companion object {
        fun start(context: Context?) {
            // A null context makes start return here without building an Intent or starting
            // anything.
            val i = Intent(context ?: return, WishListActivity::class.java)
            if (context != null) {
                pushActivity(context, i)
            }
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_wish_list
    }

    override fun setupDagger() {
        DaggerWishListActivityComponent.builder()
                .appComponent(getAppComponent(this))
                .wishListActivityModule(WishListActivityModule(this, mRV))
                .build()
                .inject(this)
    }

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("wishlist"))
    }

    override fun setupView() {
        mTitleTB.disableSearch()
        mLoaderRL.setTheme(R.color.colorPrimary)
        mRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorYellow))
        // Pull-to-refresh and the first load use the same presenter call; the refresh spinner is
        // turned off in getWishListSuccess.
        mRefreshLayout.setOnRefreshListener {
            presenter.getWishListing()
        }
        presenter.getWishListing()
    }

    override fun getWishListSuccess(data: CartListingResponse.Data?) {
        super.getWishListSuccess(data)
        mRefreshLayout.isRefreshing = false
        mLoaderRL.showLoading(false)
        // The empty state shows when data or its categoryList is null, or when the list has no
        // items; for example, null data gives true.
        mLoaderRL.showEmpty(data?.categoryList == null || data.categoryList!!.isEmpty())
        adapter.setList(data?.categoryList)
    }

    override fun onRemoveWishListSuccess() {
        presenter.getWishListing()
    }

    override fun onGeneralError(responseMsg: String?) {
        SingleButtonDialog(this)
                .generalErrorDialog(responseMsg)
                .show()
    }

    override fun onRemoveWishlist(pid: String?) {
        presenter.removeWishlist(pid)
    }

    override fun addCartSuccess() {
        // Reloads the wish list, then opens the cart listing screen.
        presenter.getWishListing()
        CartListingActivity.start(this)
    }

    override fun onAddCart(pid: String?, quantity: String?, type: String?) {
        presenter.addCart(pid, quantity, type)
    }
}
