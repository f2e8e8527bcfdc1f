/*
 * Fills one product summary card in a list: the image pager and its indicator, title, code,
 * rating, stock status, warranty and return-policy lines, quantity picker, and share and wish
 * buttons. The init block looks up each child view once and, after the first layout pass, makes
 * the image wrapper square to the screen width. bind stores the ProductBrief that
 * launchImageViewer later reads, so the viewer has nothing to show until bind has run with a
 * non-null brief. Building the pager needs mContext to be a BaseActivity, because the pages are
 * fragments managed by that activity's fragment manager.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.welmevan.vmore.adapter.ProductDetailAdapterListener
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.extension.shareText
import com.welmevan.vmore.screen.ImageViewerActivity
import com.welmevan.vmore.screen.product.ImageFragment
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.viewholder.holder.ProductBrief
import com.welmevan.vmore.widget.QuantityView
import com.welmevan.vmore.widget.RateBox
import com.nobledigital.vmore.R
import com.rd.PageIndicatorView

/**
 * Subclasses supply the item layout; any id it lacks leaves the matching field null, and the safe
 * calls below then skip that view.
 */
abstract class ProductBriefViewHolder(
    var mContext: Context?,
    itemView: View,
    val productDetailAdapterListener: ProductDetailAdapterListener?
) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Written only by bind; launchImageViewer reads it later to rebuild the image list.
     */
    var productBrief: ProductBrief? = null
    var mTitleTV: TextView? = null
    var mCodeTV: TextView? = null
    var mStatusTV: TextView? = null
    var mRateBox: RateBox? = null
    var mReviewTV: TextView? = null
    var mVP: ViewPager? = null
    var mIndicator: PageIndicatorView? = null
    var mQuantityLabel: TextView? = null
    var mQuantityView: QuantityView? = null
    var mWarrentyTV: TextView? = null
    var mPolicyTV: TextView? = null
    var index: Int = 0
    var mRefundPanel: LinearLayout? = null
    var mShareIV: ImageView? = null
    var mFavouriteIV: ImageView? = null
    var mWrapperView: RelativeLayout? = null

    /**
     * Null when the layout has no quantity view.
     */
    val quantity: String?
        get() = mQuantityView?.getQuantity()

    init {
        mTitleTV = itemView.findViewById(R.id.mTitleTV)
        mCodeTV = itemView.findViewById(R.id.mCodeTV)
        mStatusTV = itemView.findViewById(R.id.mStatusTV)
        mRateBox = itemView.findViewById(R.id.mRateBox)
        mReviewTV = itemView.findViewById(R.id.mReviewTV)
        mVP = itemView.findViewById(R.id.mVP)
        mIndicator = itemView.findViewById(R.id.mIndicator)
        mQuantityLabel = itemView.findViewById(com.welmevan.vmore.R.id.mQuantityLabel)
        mQuantityView = itemView.findViewById(R.id.mQuantityView)
        mWarrentyTV = itemView.findViewById(com.welmevan.vmore.R.id.mWarrentyTV)
        mPolicyTV = itemView.findViewById(com.welmevan.vmore.R.id.mPolicyTV)
        mRefundPanel = itemView.findViewById(com.welmevan.vmore.R.id.mRefundPanel)
        mShareIV = itemView.findViewById(R.id.mShareIV)
        mFavouriteIV = itemView.findViewById(com.welmevan.vmore.R.id.mFavouriteIV)
        mWrapperView = itemView.findViewById(com.welmevan.vmore.R.id.mWrapperView)
        // Once laid out, make the wrapper as tall as the screen is wide
        mWrapperView?.getViewTreeObserver()
            ?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The cast assumes the wrapper sits inside a LinearLayout; any other parent
                    // type throws ClassCastException here.
                    val layoutParams = mWrapperView?.getLayoutParams() as LinearLayout.LayoutParams
                    layoutParams.height = ScreenManager.getDeviceWidthInPx()
                    mWrapperView?.setLayoutParams(layoutParams)
                    // Removing the listener makes the resize run once; left in place, every later
                    // layout pass would set the params again and request another layout.
                    mWrapperView?.getViewTreeObserver()?.removeOnGlobalLayoutListener(this)
                }
            })
        mQuantityView?.useStandardLayout()
    }

    open fun bind(productBrief: ProductBrief?) {

        // A new unique id on each bind keeps the pager's fragment pages apart from those of other
        // recycled rows that share the same fragment manager.
        mVP?.setId(View.generateViewId())

        this.productBrief = productBrief
        val fragment_list: MutableList<BaseFragment> = ArrayList()

        if (productBrief != null) {
            productBrief.imgList?.let { imgList ->
                for (img in imgList) {
                    // One ImageFragment per image, with this holder passed in; a null brief or a
                    // null imgList leaves the pager with no pages.
                    fragment_list.add(ImageFragment.newInstance(ImageManager.getImagePath(img.imgPath), this, null, com.welmevan.vmore.R.drawable.image_load))
                }
            }
        }

        // The click reads the brief passed to this bind call, not the productBrief field.
        mShareIV?.setOnClickListener(View.OnClickListener { v ->
            mContext?.shareText(
                productBrief?.product?.name, productBrief?.product?.shareUrl )
        })

        mContext?.let {
          // Unchecked cast: a non-null context that is not a BaseActivity throws
          // ClassCastException.
          val adapter = ViewPagerAdapter((it as BaseActivity).getSupportFragmentManager(), fragment_list)
            mVP?.setAdapter(adapter)
            mIndicator?.setViewPager(mVP)
        }

        val product = productBrief?.product


        mTitleTV?.text = product?.name
        // String concatenation turns a null product or code into the text null.
        mCodeTV?.text = LabelManager.getLabel("product_code") + ": " + product?.code
        mReviewTV?.text = "(" + productBrief?.review + ")"
        mRateBox?.setRate(productBrief?.rating)

        mQuantityLabel?.text = LabelManager.getLabel("quantity")

        // Only an isWish of exactly true shows the filled icon; false or null shows the empty one.
        mFavouriteIV?.setImageResource(if (productBrief?.isWish == true) com.welmevan.vmore.R.mipmap.icon_favourite else com.welmevan.vmore.R.mipmap.icon_unfavourite)


        mFavouriteIV?.setOnClickListener(
            View.OnClickListener {
                // Sends the wish state as it was at bind time, so the icon and this value only
                // change when bind runs again.
                productDetailAdapterListener?.onWishProduct(
                    productBrief?.isWish
                )
            })

        if (product != null) {
            // Caps the picker at the stock on hand, e.g. 3 on hand allows at most 3.
            mQuantityView?.setMaximize(product.getQuantityOnHand(), false)

            if (mContext != null) {
                // Zero or negative stock counts as out of stock; e.g. 0 gives the red background
                // and the out_of_stock label.
                if (product.getQuantityOnHand() > 0) {
                    mStatusTV?.setBackgroundResource(com.welmevan.vmore.R.drawable.background_button_green_radius_6)
                    mStatusTV?.setText(LabelManager.getLabel("in_stock"))
                } else {
                    mStatusTV?.setBackgroundResource(com.welmevan.vmore.R.drawable.background_button_red_radius_6)
                    mStatusTV?.setText(LabelManager.getLabel("out_of_stock"))
                }
            }

            // Only a flag of 1 shows the warranty period; any other value shows the label for no.
            // The refund line below follows the same rule.
            if (product.getWarranty() == 1)
                mWarrentyTV?.text =
                    LabelManager.getLabel("warranty") + ":  " + product.getWarrantyPeriod() else mWarrentyTV?.text =
                LabelManager.getLabel("warranty") + ":  " + LabelManager.getLabel("no")
            if (product.getRefund() == 1)
                mPolicyTV?.text =
                    LabelManager.getLabel("return_policy") + ":  " + product.getRefundPeriod() else mPolicyTV?.text =
                LabelManager.getLabel("return_policy") + ":  " + LabelManager.getLabel("no")

        }

    }

    /**
     * Collects each image path that is non-null both before and after ImageManager resolves it and
     * opens the viewer, even with an empty list; it does nothing before bind or after bind(null).
     */
    fun launchImageViewer() {
        if (productBrief != null) {
            val alImgPath: MutableList<String> = ArrayList()
            val imgList = productBrief!!.imgList

            if (imgList != null) {
                for (img in imgList) {
                    val imgPath = img.imgPath
                    if (imgPath != null) {
                        val imagePath = ImageManager.getImagePath(imgPath)
                        if (imagePath != null) alImgPath.add(imagePath)
                    }
                }
            }
            ImageViewerActivity.start(mContext,  alImgPath)
        }
    }
}
