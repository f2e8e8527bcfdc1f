/*
 * Shows either the review list or the Q&A list for one product, chosen by the injected type.
 * Dagger injection through ReviewQuestionActivityComponent supplies the presenter, adapter,
 * product id and type. setupView styles the refresh layout and loader and then calls onRefresh,
 * which asks the presenter for the list that matches the type. Results come back through
 * showReviewList, showQuestionList or emptyData, and each of these stops the refresh spinner
 * before updating the loader or adapter. start puts the product id and type into intent extras
 * under the companion keys.
 */
package com.welmevan.vmore.screen.product

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ReviewQuestionAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.enum_.ReviewQuestionType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.viewholder.holder.ReviewQuestionHolder
import com.welmevan.vmore.widget.LoaderRelativeLayout
import com.welmevan.vmore.widget.TitleToolbar
import javax.inject.Inject

class ReviewQuestionActivity : BaseActivity(), ReviewQuestionActivityContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var presenter: ReviewQuestionActivityContract.Presenter

    @Inject
    lateinit var adapter: ReviewQuestionAdapter

    /**
     * Nullable and handed straight to the presenter, without any check here.
     */
    @Inject
    @JvmField
    var productId: String? = null

    /**
     * When this is null, setupLabel and onRefresh both do nothing.
     */
    @Inject
    @JvmField
    var type: ReviewQuestionType? = null

    override fun provideLayoutId(): Int {
        return R.layout.activity_review_question
    }

    override fun setupDagger() {
        // The module takes this activity and its RecyclerView, so the layout from provideLayoutId
        // must already be in place when findViewById runs here.
        DaggerReviewQuestionActivityComponent.builder()
            .appComponent(getAppComponent(this))
            .reviewQuestionActivityModule(
                ReviewQuestionActivityModule(
                    reviewQuestionActivity = this,
                    recyclerView = findViewById<RecyclerView>(R.id.mRV)
                )
            ).build().inject(this)
    }

    override fun setupLabel() {
        // Any other type value leaves the toolbar title unchanged.
        type?.let {
            when (it) {
                ReviewQuestionType.REVIEW -> findViewById<TitleToolbar>(R.id.mToolbar).title(LabelManager.getLabel("review"))
                ReviewQuestionType.QUESTION -> findViewById<TitleToolbar>(R.id.mToolbar).title(LabelManager.getLabel("q&a"))
                else -> {
                }
            }
        }
    }

    override fun setupView() {
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setColorSchemeColors(resources.getColor(R.color.colorYellow))
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener(this)
        findViewById<TitleToolbar>(R.id.mToolbar).disableSearch()
        findViewById<LoaderRelativeLayout>(R.id.mLoaderRL).setTheme(R.color.colorYellow)
        // The first load goes through the same path as pull-to-refresh.
        onRefresh()
    }

    override fun emptyData() {
        // Only the spinner and the loader change here; the adapter keeps whatever list it had
        // before.
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = false
        findViewById<LoaderRelativeLayout>(R.id.mLoaderRL).showEmpty(true)
    }

    override fun showReviewList(list: List<ReviewQuestionHolder>) {
        // Both list callbacks do the same three steps: hide the loader, stop the spinner, and
        // replace the adapter's list.
        findViewById<LoaderRelativeLayout>(R.id.mLoaderRL).showLoading(false)
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = false
        adapter.setList(list)
    }

    override fun showQuestionList(list: List<ReviewQuestionHolder>) {
        findViewById<LoaderRelativeLayout>(R.id.mLoaderRL).showLoading(false)
        findViewById<SwipeRefreshLayout>(R.id.mRefreshLayout).isRefreshing = false
        adapter.setList(list)
    }

    override fun onRefresh() {
        type?.let {
            when (it) {
                ReviewQuestionType.REVIEW -> {
                    presenter.getReviewList(productId)
                }

                ReviewQuestionType.QUESTION -> {
                    // Questions are also scoped by the selected country's id, which is null when
                    // no country is cached; reviews use only the product id.
                    presenter.getQuestionList(
                        CacheManager.getSelectedCountry()?.countryId,
                        productId
                    )
                }

                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * Keys under which start stores its extras.
         */
        val EXTRA_PRODUCT_ID = "extra_product_id"
        val EXTRA_TYPE = "extra_type"

        fun start(
            context: Context?,
            productId: String?,
            type: ReviewQuestionType?
        ) {
            val intent = Intent(context, ReviewQuestionActivity::class.java)
            // A Kotlin enum is Serializable, so the type goes in through the Serializable overload
            // of putExtra.
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_PRODUCT_ID, productId)
            context?.pushActivity(intent)
        }
    }
}
