/*
 * Shows a product detail page whose subclasses decide how details are fetched and which product
 * type is shown. setupDagger builds the presenter, adapter and layout manager around the
 * RecyclerView mRV. setupView then measures the toolbar, tab panel and action panel once each is
 * laid out, and feeds their summed height to the adapter. It also starts the first
 * getProductDetail load. Once the tab panel has been measured, the scroll listener fades the
 * toolbar background, shows the sticky tab panel, selects tabs and reveals the title. Presenter
 * results come back through the contract callbacks, which show dialogs; the review, question and
 * wish actions read product fields from productData.
 */
package com.welmevan.vmore.screen.product

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ProductDetailAdapter
import com.welmevan.vmore.adapter.ProductDetailAdapterListener
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.AddCartDialog
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.ProductType
import com.welmevan.vmore.enum_.ReviewQuestionType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CartListingResponse
import com.welmevan.vmore.model.response.ProductDetailResponse
import com.welmevan.vmore.model.response.ProductPageResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ProductManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.viewholder.ProductSectionViewHolder
import com.welmevan.vmore.viewholder.ProductSubmitQAViewHolder
import com.welmevan.vmore.viewholder.ProductSubmitReviewViewHolder
import com.welmevan.vmore.viewholder.holder.ProductDetailHolder
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.SimpleTextTabLayout
import com.welmevan.vmore.widget.StatusBarView
import com.obrafen.wkdialog.BaseSingleButtonListener

import javax.inject.Inject

/**
 * Abstract because getProductDetail, getProductType and getCartType must come from a subclass; the
 * listener interfaces let view holders and the adapter call back into this screen.
 */
abstract class ProductDetailActivity : BaseActivity(),
    ProductDetailActivityContract.View,
    ProductSectionViewHolder.SeeMoreListener,
    ProductSubmitReviewViewHolder.SubmitReviewListener,
    ProductSubmitQAViewHolder.SubmitQuestionListener,
    ProductDetailAdapterListener {

    companion object {
        /**
         * Intent extra key for the product id; its setter is private, so only the companion can
         * reassign it.
         */
        var EXTRA_ID = "extra_id"
            private set
    }

    /**
     * Filled by the injection in setupDagger; reading any of these lateinit fields before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var productId: String

    @Inject
    lateinit var productDetailAdapter: ProductDetailAdapter

    @Inject
    lateinit var layoutManager: LinearLayoutManager

    @Inject
    lateinit var presenter: ProductDetailActivityContract.Presenter

    /**
     * Toolbar plus status bar height in pixels; it stays 0 until the first toolbar layout callback
     * runs, and the scroll listener subtracts it from the screen width.
     */
    var toolbarHeight = 0
    /**
     * Screen Y threshold: the tab panel's bottom edge plus 120dp. Sections whose top goes above
     * this line count as scrolled under the sticky tabs.
     */
    var decisionY = 0
    /**
     * Running total of the toolbar, tab panel and action panel heights; accumulateGapHeight adds
     * to it.
     */
    var gapHeightForReviewAndQA = 0
    /**
     * Read by the product getters and by addCartSuccess; while it is null they return or pass
     * null.
     */
    var productData: ProductPageResponse.Data? = null

    override fun provideLayoutId(): Int = R.layout.activity_product_details

    /**
     * getProductType is called here, before injection, so a subclass must answer it without
     * relying on injected fields. findViewById(R.id.mRV) also requires the layout from
     * provideLayoutId to be set already.
     */
    override fun setupDagger() {
        DaggerProductDetailActivityComponent
            .builder()
            .appComponent(getAppComponent())
            .productDetailActivityModule(
                ProductDetailActivityModule(
                    productDetailActivity = this,
                    mRecyclerView = findViewById(R.id.mRV),
                    type = getProductType()
                )
            )
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        findViewById<SFProDisplayRegularTextView>(R.id.mBuyTV)
            .text = LabelManager.getLabel("buy_now")

        findViewById<SFProDisplayRegularTextView>(R.id.mCartTV)
            .text = LabelManager.getLabel("add_to_cart")
    }

    /**
     * The three global layout listeners each remove themselves after their first call, so every
     * height is taken from a single layout pass.
     */
    override fun setupView() {
        //prevent clicking items below this view
        findViewById<RelativeLayout>(R.id.mToolbar).setOnClickListener(null)

        //back button
        findViewById<ImageView>(R.id.mBackIV)
            .setOnClickListener {
                onBackPressed()
            }

        //get product toolbar height when view has been drawn
        findViewById<StatusBarView>(R.id.mStatusView).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The toolbar background is resized to cover both the toolbar and the status
                    // bar. The scroll listener fades this background in.
                    val height = findViewById<RelativeLayout>(R.id.mToolbar).height +
                            findViewById<StatusBarView>(R.id.mStatusView).statusBarHeight
                    toolbarHeight = height
                    accumulateGapHeight(height)

                    val params = findViewById<RelativeLayout>(R.id.mToolbarBackground)
                        .layoutParams as RelativeLayout.LayoutParams

                    params.height = height

                    findViewById<RelativeLayout>(R.id.mToolbarBackground)
                        .layoutParams = params

                    findViewById<StatusBarView>(R.id.mStatusView).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)
                }
            })

        //get tab panel height when view has been drawn
        findViewById<RelativeLayout>(R.id.mTabPanel).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // For example, a tab panel with top 100px and height 150px, plus 120dp at
                    // density 3 (360px), gives decisionY = 610.
                    decisionY = ScreenManager.getPositionY(findViewById(R.id.mTabPanel)) +
                            findViewById<RelativeLayout>(R.id.mTabPanel).height +
                            toPx(120f, this@ProductDetailActivity)

                    findViewById<RelativeLayout>(R.id.mTabPanel).viewTreeObserver
                        .removeOnGlobalLayoutListener(this)

                    // The panel is measured while visible, then hidden until scrolling reveals it.
                    // Its height is read after GONE is set, which still reflects the last layout
                    // because no new layout pass has run yet.
                    findViewById<RelativeLayout>(R.id.mTabPanel).setVisibility(View.GONE)

                    accumulateGapHeight(findViewById<RelativeLayout>(R.id.mTabPanel).height)

                    // The scroll listener is attached only here, so decisionY is always set before
                    // any onScrolled call compares against it.
                    findViewById<RecyclerView>(R.id.mRV).addOnScrollListener(scrollListener)

                }
            })

        //get action panel height when view has been drawn
        findViewById<LinearLayout>(R.id.mActionPanel).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    // Depending on which layout callback runs last, the adapter receives partial
                    // gap values before the final one.
                    accumulateGapHeight(findViewById<LinearLayout>(R.id.mActionPanel).height)

                    findViewById<LinearLayout>(R.id.mActionPanel)
                        .viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })

        CacheManager.getCartListLD()
            .observe(this, object : Observer<CartListingResponse.Data> {
                // The badge is hidden first, so a null data or a total of 0 leaves it hidden; only
                // a positive totalItem shows the count.
                override fun onChanged(data: CartListingResponse.Data?) {
                    findViewById<SFProDisplayRegularTextView>(R.id.mCartQuantityTV)
                        .setVisibility(View.GONE)

                    if (data != null) {
                        val quantity = data.totalItem
                        if (quantity > 0) {
                            findViewById<SFProDisplayRegularTextView>(R.id.mCartQuantityTV)
                                .setVisibility(View.VISIBLE)
                            findViewById<SFProDisplayRegularTextView>(R.id.mCartQuantityTV)
                                .setText(quantity.toString())
                        } else {
                            findViewById<SFProDisplayRegularTextView>(R.id.mCartQuantityTV)
                                .setVisibility(View.GONE)
                        }
                    }
                }
            })

        findViewById<RelativeLayout>(R.id.mCartCTI)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    launchShoppingCartActivity(this@ProductDetailActivity)
                }
            })

        getProductDetail()
    }

    /**
     * Both retrieval errors close the screen with onBackPressed when the dialog button is pressed,
     * because there is no product to show.
     */
    override fun errorRetrieveProduct(msg: String?) {
        SingleButtonDialog(this@ProductDetailActivity)
            .generalErrorDialog(
                LabelManager.getLabel("error"),
                msg,
                LabelManager.getLabel("go_back")
            ).listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    onBackPressed()
                }
            }).show()
    }

    override fun serverErrorRetriveProduct() {
        SingleButtonDialog(this@ProductDetailActivity)
            .generalErrorDialog(
                LabelManager.getLabel("internal_server_error")
            ).listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    onBackPressed()
                }
            }).show()
    }

    override fun showProductDetails(
        displayList: MutableList<ProductDetailHolder>?,
        productData: ProductDetailResponse.Data?
    ) {

    }

    /**
     * Called at the end of setupView and again after a successful wish update to reload the page.
     */
    abstract fun getProductDetail()

    /**
     * The price line reads, for example, "2 x " followed by ProductManager's display price. The
     * image is the first entry of imgList, and the cart listing is re-requested afterwards.
     */
    override fun addCartSuccess(quantity: String?, currencySymbol: String?, unitPrice: String?) {
        AddCartDialog(this@ProductDetailActivity)
            .price(
                price =
                "$quantity x ${ProductManager.getDisplayPrice(currencySymbol, unitPrice)}"
            )
            .productUrl(
                url =
                productData?.imgList?.firstOrNull()?.imgPath
            )
            .message(
                message =
                productData?.product?.name
            )
            .show()

        presenter.getCartListing()
    }

    override fun buyNowSuccess() {
        launchShoppingCartActivity(this)
    }

    override fun addCartFailed(msg: String?) {
        SingleButtonDialog(this@ProductDetailActivity)
            .generalErrorDialog(
                msg
            ).show()
    }

    /**
     * Each call adds one measured height and pushes the remaining screen height to the adapter.
     * With a 2000px device, toolbar 200, tab panel 150 and action panel 160, the final gap is
     * 1490.
     */
    private fun accumulateGapHeight(height: Int) {
        gapHeightForReviewAndQA += height
        productDetailAdapter.setGapForReviewAndQA(
            ScreenManager.deviceHeightInPx - gapHeightForReviewAndQA
        )
    }

    /**
     * The product master id is null while productData is null, and it is passed on as is.
     */
    override fun seeMoreReview() {
        ReviewQuestionActivity.start(this, getProductMasterId(), ReviewQuestionType.REVIEW)
    }

    override fun seeMoreQuestion() {
        ReviewQuestionActivity.start(this, getProductMasterId(), ReviewQuestionType.QUESTION)
    }

    /**
     * The blank check runs inside the Runnable given to onGuestLogin. The rating comes from the
     * adapter's submitReviewViewHolder and is null if that holder is absent.
     */
    override fun submitReview(review: String?) {
        onGuestLogin(this, Runnable {
            if (!review.isNullOrBlank()) {
                presenter.submitReview(
                    productId = getProductMasterId(),
                    productName = getProductName(),
                    memberName = CacheManager.getUserProfileLD().value?.profile?.displayName,
                    memberEmail = CacheManager.getUserProfileLD().value?.profile?.email,
                    rating = productDetailAdapter.submitReviewViewHolder?.getRate(),
                    review = review
                )
            } else {
                SingleButtonDialog(this)
                    .generalErrorDialog(
                        LabelManager.getLabel("please_fill_in_required_field")
                    ).show()
            }

        })
    }

    /**
     * Same flow as submitReview, but it also sends the company id and has no rating.
     */
    override fun submitQuestion(question: String?) {
        onGuestLogin(this, Runnable {
            if (!question.isNullOrBlank()) {
                presenter.submitQuestion(
                    companyId = getProductCompanyId(),
                    productId = getProductMasterId(),
                    productName = getProductName(),
                    memberName = CacheManager.getUserProfileLD().value?.profile?.displayName,
                    memberEmail = CacheManager.getUserProfileLD().value?.profile?.email,
                    question = question
                )
            } else {
                SingleButtonDialog(this)
                    .generalErrorDialog(
                        LabelManager.getLabel("your_question_is_empty")
                    ).show()
            }

        })
    }

    /**
     * The typed review is cleared only when the user taps OK, not when the dialog first appears.
     */
    override fun submitReviewSuccess(msg: String?) {
        SingleButtonDialog(this@ProductDetailActivity)
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    productDetailAdapter.clearReviewField()
                }
            }).action(LabelManager.getLabel("ok"))
            .title(getString(R.string.app_name))
            .message(msg)
            .show()
    }

    /**
     * The question field is likewise cleared only from the dialog's OK action.
     */
    override fun submitQuestionSuccess(msg: String?) {
        SingleButtonDialog(this@ProductDetailActivity)
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    productDetailAdapter.clearQuestionField()
                }
            }).action(LabelManager.getLabel("ok"))
            .title(getString(R.string.app_name))
            .message(msg)
            .show()
    }

    override fun submitError(msg: String?) {
        SingleButtonDialog(this@ProductDetailActivity)
            .generalErrorDialog(
                LabelManager.getLabel("thank_you"),
                msg
            ).show()
    }

    /**
     * The product code goes to the presenter with the new wish state, and only through
     * onGuestLogin.
     */
    override fun onWishProduct(isWish: Boolean?) {
        onGuestLogin(
            this,
            Runnable {
                presenter.updateWishList(getProductCode(), isWish)
            }
        )
    }

    /**
     * These getters are open, so subclasses can take these values from somewhere other than
     * productData.
     */
    open fun getProductName(): String? {
        return productData?.product?.name
    }

    open fun getProductMasterId(): String? {
        return productData?.product?.id
    }

    open fun getProductCompanyId(): String? {
        return productData?.product?.companyId
    }

    open fun getProductCode(): String? {
        return productData?.product?.code
    }

    /**
     * Reloads the product, so it shows the new wish state, and refreshes the wish listing.
     */
    override fun onWishSuccess() {
        getProductDetail()
        presenter.getWishListing()
    }

    override fun onWishError(msg: String?) {
        SingleButtonDialog(this@ProductDetailActivity)
            .generalErrorDialog(
                msg
            ).show()
    }

    abstract fun getProductType(): ProductType

    abstract fun getCartType(): ProductType

    /**
     * Runs on every scroll and recomputes everything from the current view positions, so it keeps
     * no scroll state of its own.
     */
    var scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // The distance over which the toolbar background fades in. For example, width 1080
            // minus toolbarHeight 200 gives 880; a scroll of 440 then gives alpha 0.5, and 880 or
            // more gives 1.
            val length: Int =
                if (getProductType() == ProductType.B4P_VOUCHER)
                    toPx(250F, this@ProductDetailActivity)
                else
                    ScreenManager.deviceWidthInPx - toolbarHeight

            // The brief holder's on-screen Y is negated, so scrolling it 300px above the top gives
            // 300.
            val firstVisibleItemY = ScreenManager.getPositionY(
                productDetailAdapter.getBriefViewHolder()?.itemView
            ) * -1 //this is the height that scrolled

            if (firstVisibleItemY >= length) {
                findViewById<RelativeLayout>(R.id.mToolbarBackground)
                    .alpha = 1f
            } else {
                findViewById<RelativeLayout>(R.id.mToolbarBackground)
                    .alpha = (firstVisibleItemY.toFloat() / length)
            }

            //position of the refund panel, decides when the sticky tab view shows
            val desY =
                ScreenManager.getPositionY(
                    productDetailAdapter
                        .getBriefViewHolder()?.mRefundPanel
                )

            //This is the review section view to capture the item y, do a compare
            val reviewY =
                ScreenManager.getPositionY(
                    productDetailAdapter
                        .reviewSectionViewHolder?.itemView
                )

            //this is the qa section view to capture the item y, do a compare
            val qaY =
                ScreenManager.getPositionY(
                    productDetailAdapter
                        .qaSectionViewHolder?.itemView
                )

            // When the refund panel rises above decisionY, the tab panel is shown and the toolbar
            // is forced fully opaque, overriding the fade above.
            if (desY < decisionY) {
                findViewById<RelativeLayout>(R.id.mTabPanel)
                    .setVisibility(View.VISIBLE)

                findViewById<RelativeLayout>(R.id.mToolbarBackground)
                    .alpha = 1f

            } else {
                findViewById<RelativeLayout>(R.id.mTabPanel)
                    .setVisibility(View.GONE)
            }

            //select the tab matching the scrolled section
            when {
                // Review is checked before Q&A, and only a section with a positive Y takes part.
                // With decisionY 610, a reviewY of 500 selects tab 1 and 800 selects tab 0. If
                // neither Y is positive, the current tab is kept.
                reviewY > 0 -> {
                    //to decide select the tab which is first / second
                    if (reviewY < decisionY) {
                        findViewById<SimpleTextTabLayout>(R.id.mTL)
                            .selectTabOnIndex(1)
                    } else {
                        findViewById<SimpleTextTabLayout>(R.id.mTL)
                            .selectTabOnIndex(0)
                    }
                }

                // Reached only when reviewY is not positive. With decisionY 610, a qaY of 400
                // selects tab 2 and 700 selects tab 1.
                qaY > 0 -> {
                    //to decide select the tab which is second / third
                    if (qaY < decisionY) {
                        findViewById<SimpleTextTabLayout>(R.id.mTL)
                            .selectTabOnIndex(2)
                    } else {
                        findViewById<SimpleTextTabLayout>(R.id.mTL)
                            .selectTabOnIndex(1)
                    }
                }
            }

            // A missing brief holder or title counts as height 0. The threshold below is negative
            // because titleY becomes negative once the brief holder scrolls up.
            val mTitleH =
                productDetailAdapter.getBriefViewHolder()?.mTitleTV?.height ?: 0

            //position past which the title is shown in the toolbar
            val desToShowTitle = if (getProductType() == ProductType.B4P_VOUCHER) {
                toPx(250F, this@ProductDetailActivity) * -1
            } else {
                (ScreenManager.deviceWidthInPx - toolbarHeight + mTitleH) * -1
            }

            val titleY = ScreenManager.getPositionY(
                productDetailAdapter.getBriefViewHolder()?.itemView
            )

            // Example: width 1080, toolbarHeight 200 and title 100 give a threshold of -980, so a
            // titleY of -1000 shows the toolbar title. When titleY is exactly 0, neither branch
            // runs and the title alpha is left unchanged.
            when {
                titleY < desToShowTitle -> {
                    findViewById<SFProDisplayRegularTextView>(R.id.mTitleNameTV)
                        .alpha = 1f
                }

                titleY != 0 -> {
                    findViewById<SFProDisplayRegularTextView>(R.id.mTitleNameTV)
                        .alpha = 0f
                }
            }
        }
    }

}
