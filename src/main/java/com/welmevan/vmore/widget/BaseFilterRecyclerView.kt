/*
 * A base layout that inflates a subclass-provided layout and builds a filter bar on it. The bar
 * has two drop-down panels, category and sort, each a two-column grid driven by its own
 * FilterAdapter, plus a dimming overlay and the main list mRV. Tapping a selector hides the other
 * panel, fills both adapters and toggles its own panel with a bounce-in or slide-out animation;
 * tapping the overlay collapses whatever is open. Adapter picks return through onItemSelected,
 * which updates the header text, notifies filterListener and usually closes the panels. Scrolling
 * mRV is reported to scrollListener.
 */
package com.welmevan.vmore.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.FilterAdapter
import com.welmevan.vmore.app.BaseSort
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.toPx

abstract class BaseFilterRecyclerView : RelativeLayout, FilterAdapter.FilterAdapterListener {

    /**
     * upY adds up positive dy values from mRV and is reset to 0 each time onScrollUp fires; downY
     * adds up negative dy values.
     */
    var upY = 0
    var downY = 0
    var categoryAdapter: FilterAdapter? = null
    var sortAdapter: FilterAdapter? = null
    var scrollListener: ScrollListener? = null
    var mSelectCategoryPanel: RelativeLayout? = null
    var mSelectSortPanel: RelativeLayout? = null
    var mSortPanel: RelativeLayout? = null
    var mCategoriesPanel: RelativeLayout? = null
    var mOverlayRL: RelativeLayout? = null
    var mRV: RecyclerView? = null
    var mSortRV: RecyclerView? = null
    var mCategoryRV: RecyclerView? = null
    var mCategoryTV: TextView? = null
    var mSortTV: TextView? = null
    var mCategoriesLabel: TextView? = null
    var mSortLabel: TextView? = null
    var mCategoriesPanelLabel: TextView? = null
    var mSortPanelLabel: TextView? = null
    var mRefreshLayout: SwipeRefreshLayout? = null
    var filterListener: FilterListener? = null
    /**
     * The setter forwards the value to both adapters, so setting it after construction restyles
     * selections already shown.
     */
    open var selectedBackground: Int = 0
        set(value) {
            field = value
            categoryAdapter?.setSelectedBackground(field)
            sortAdapter?.setSelectedBackground(field)
        }

    var theme: Int = 0
    // Java-style forms its callers use; @JvmName keeps them apart from the property accessors
    @JvmName("setSelectedBackgroundCall") fun setSelectedBackground(value: Int) { selectedBackground = value }
    @JvmName("setFilterListenerCall") fun setFilterListener(value: FilterListener?) { filterListener = value }
    var mLoaderRL: LoaderRelativeLayout? = null
    /**
     * Stays true until the first onItemSelected call, which only clears it, so that first
     * selection never dismisses a panel.
     */
    open var initialize = true
    /**
     * Set by a MAIN-type pick so that the next non-MAIN pick leaves the panels open; that pick
     * then clears it again.
     */
    var mainCategoryChoosingFlag = false
    /**
     * Defaults to BaseSort.list and is handed to sortAdapter every time a panel expands, so a
     * subclass override takes effect on the next expansion.
     */
    open var sortList: MutableList<CategoryResponse.Data.Category> = BaseSort.list

    /**
     * Each constructor creates both adapters before initializeViews, because setup attaches them
     * to the grids; the non-null this.context is passed instead of the nullable parameter.
     */
    constructor(context: Context?) : super(context) {
        categoryAdapter = FilterAdapter(this, this.context, FilterAdapter.Type.CATEGORY)
        sortAdapter = FilterAdapter(this, this.context, FilterAdapter.Type.SORT)
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        categoryAdapter = FilterAdapter(this, this.context, FilterAdapter.Type.CATEGORY)
        sortAdapter = FilterAdapter(this, this.context, FilterAdapter.Type.SORT)
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        categoryAdapter = FilterAdapter(this, this.context, FilterAdapter.Type.CATEGORY)
        sortAdapter = FilterAdapter(this, this.context, FilterAdapter.Type.SORT)
        initializeViews()
    }

    /**
     * Inflating with attachToRoot true adds the layout's children directly to this view, which
     * setup's findViewById lookups need; ids missing from the layout leave their fields null, and
     * the safe calls skip them.
     */
    fun initializeViews() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(provideLayoutId(), this, true)
        setup()
    }

    abstract fun provideLayoutId(): Int

    open fun setup() {
        mSelectCategoryPanel = findViewById(R.id.mSelectCategoryPanel)
        mSelectSortPanel = findViewById(R.id.mSelectSortPanel)
        mLoaderRL = findViewById(com.nobledigital.vmore.R.id.mLoaderRL)
        mSortPanel = findViewById(com.nobledigital.vmore.R.id.mSortPanel)
        mCategoriesPanel = findViewById(R.id.mCategoriesPanel)
        mOverlayRL = findViewById(R.id.mOverlayRL)
        mCategoryRV = findViewById(R.id.mCategoryRV)
        mSortRV = findViewById(com.nobledigital.vmore.R.id.mSortRV)
        mRV = findViewById(com.nobledigital.vmore.R.id.mRV)
        mCategoryTV = findViewById(R.id.mCategoryTV)
        mSortTV = findViewById(com.nobledigital.vmore.R.id.mSortTV)
        mCategoriesLabel = findViewById(R.id.mCategoriesLabel)
        mSortLabel = findViewById(R.id.mSortLabel)
        mCategoriesPanelLabel = findViewById(R.id.mCategoriesPanel_mCategoriesLabel)
        mSortPanelLabel = findViewById(R.id.mSortPanel_mSortLabel)
        mRefreshLayout = findViewById(com.nobledigital.vmore.R.id.mRefreshLayout)

        // The sort panel is hidden instantly with no animation, then the category panel toggles. A
        // panel that is INVISIBLE matches neither branch and stays as it is.
        mSelectCategoryPanel?.setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                mSortPanel?.visibility = View.GONE
                if (mCategoriesPanel?.visibility == View.VISIBLE) {
                    collapsePanel(mCategoriesPanel)
                } else if (mCategoriesPanel?.visibility == View.GONE) {
                    expandPanel(mCategoriesPanel)
                }
            }

        })

        mSelectSortPanel?.setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                mCategoriesPanel?.visibility = View.GONE
                if (mSortPanel?.visibility == View.VISIBLE) {
                    collapsePanel(mSortPanel)
                } else if (mSortPanel?.visibility == View.GONE) {
                    expandPanel(mSortPanel)
                }
            }

        })
        mCategoryRV?.layoutManager = GridLayoutManager(context, 2)
        mCategoryRV?.adapter = categoryAdapter
        mSortRV?.layoutManager = GridLayoutManager(context, 2)
        mSortRV?.adapter = sortAdapter

        mCategoriesLabel?.text = LabelManager.getLabel("categories")
        mSortLabel?.text = LabelManager.getLabel("sort_by")
        mCategoriesPanelLabel?.text = LabelManager.getLabel("categories")
        mSortPanelLabel?.text = LabelManager.getLabel("sort_by")

        mOverlayRL?.setOnClickListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                dismissSelectionPanel(true)
            }

        })

        // Positive dy moves toward later items. For example, if toPx(240f) gave 480, three scrolls
        // of 200 would bring upY to 600, fire onScrollUp once, and restart the count at 0.
        mRV?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Zero-distance callbacks are ignored, so they change neither counter.
                if (dy == 0) return
                if (dy < 0) {
                    downY += dy
                    val v: View? = mRV?.layoutManager?.findViewByPosition(0)
                    // This fires on every upward-scroll event while ScreenManager reports a y
                    // above 0 for item 0's view, not once per gesture.
                    if (ScreenManager.getPositionY(v) > 0) {
                        scrollListener?.onScrollDown()
                    }
                } else {
                    upY += dy
                    if (upY > toPx(240f, context)) {
                        scrollListener?.onScrollUp()
                        upY = 0
                    }
                }
            }

        })
    }

    /**
     * Only a GONE panel expands. Both lists are refreshed first, so filterListener's categories
     * and sortList are read fresh on each opening. The panel becomes VISIBLE only when the bounce
     * starts, together with the overlay fade-in.
     */
    private fun expandPanel(view: View?) {
        if (view == null) return
        if (view.visibility == View.GONE) {
            setupSelectionList()
            YoYo.with(Techniques.BounceInDown)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator?) {
                        showOverlay()
                        view.visibility = View.VISIBLE
                    }

                    override fun onAnimationRepeat(p0: Animator?) {
                    }

                    override fun onAnimationEnd(p0: Animator?) {

                    }

                    override fun onAnimationCancel(p0: Animator?) {
                    }

                })
                .duration(200)
                .playOn(view)
        }
    }

    /**
     * The overlay starts fading as the slide begins, but the panel only becomes GONE when the 200
     * ms animation ends. A tap during that time still sees VISIBLE and starts another collapse.
     */
    private fun collapsePanel(view: View?) {
        if (view == null) return
        if (view.visibility == View.VISIBLE)
            YoYo.with(Techniques.SlideOutUp)
                .withListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(p0: Animator?) {
                        hideOverlay()
                    }

                    override fun onAnimationRepeat(p0: Animator?) {
                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        view.visibility = View.GONE
                    }

                    override fun onAnimationCancel(p0: Animator?) {
                    }

                })
                .duration(200)
                .playOn(view)
    }

    /**
     * The overlay becomes VISIBLE at the start of the fade so it catches taps at once; hideOverlay
     * below sets it GONE only when its fade ends.
     */
    fun showOverlay() {
        YoYo.with(Techniques.FadeIn).withListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {
                mOverlayRL?.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationEnd(p0: Animator?) {
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

        }).duration(200).playOn(mOverlayRL)
    }

    fun hideOverlay() {
        YoYo.with(Techniques.FadeOut).withListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

            override fun onAnimationEnd(p0: Animator?) {
                mOverlayRL?.visibility = View.GONE
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

        }).duration(200).playOn(mOverlayRL)
    }

    /**
     * A null category skips the text update but still runs the dismiss logic below. CATEGORY names
     * pass through LabelManager, SORT names are shown as they are, and any other type sets the
     * sort text to "-". Trace: the first call only clears initialize. After that, a MAIN pick sets
     * the flag, the following CATEGORY pick keeps the panels open and clears the flag, and the
     * next CATEGORY pick dismisses them.
     */
    override fun onItemSelected(
        category: CategoryResponse.Data.Category?,
        type: FilterAdapter.Type
    ) {
        if (category != null) {
            when (type) {
                FilterAdapter.Type.CATEGORY -> {
                    mCategoryTV?.text = LabelManager.getLabel(category.name)
                    filterListener?.onFilterItemSelected()
                }
                FilterAdapter.Type.SORT -> {
                    mSortTV?.text = category.name
                    filterListener?.onFilterItemSelected()
                }
                else -> {
                    mSortTV?.text = "-"
                }
            }

        }
        // A main category pick keeps the panel open for the selection that follows it
        if (!initialize) {
            if (type == FilterAdapter.Type.MAIN) {
                mainCategoryChoosingFlag = true
            } else {
                if (!mainCategoryChoosingFlag) {
                    dismissSelectionPanel(true)
                }
                mainCategoryChoosingFlag = false
            }
        } else {
            initialize = false
        }
    }

    /**
     * The raw name is shown here without LabelManager, and the adapter is told about the selection
     * even when the category is null.
     */
    fun onDefaultCategorySelection(category: CategoryResponse.Data.Category?) {
        category?.apply {
            mCategoryTV?.text = name
        }
        categoryAdapter?.setSelectedItem(category)
    }

    fun onDefaultSortBySelection(category: CategoryResponse.Data.Category?) {
        category?.apply {
            mSortTV?.text = name

        }
        sortAdapter?.setSelectedItem(category)
    }

    val recyclerView: RecyclerView? get() {
        return mRV
    }

    /**
     * Both ids come from the adapter's own selected item and are null when nothing is selected.
     */
    fun getSelectedCategoryId(): String? {
        return categoryAdapter?.selectedItem?.id
    }

    fun getSelectedSortId(): String? {
        return sortAdapter?.selectedItem?.id
    }

    val selectedSortItem: CategoryResponse.Data.Category? get() {
        return sortAdapter?.selectedItem
    }

    interface ScrollListener {
        fun onScrollUp()
        fun onScrollDown()
    }

    /**
     * getCategoryList is called on each panel expansion, and its result may be null.
     */
    interface FilterListener {
        fun onFilterItemSelected()
        fun getCategoryList(): List<CategoryResponse.Data.Category>?
    }

    open fun setupSelectionList() {
        categoryAdapter?.setList(filterListener?.getCategoryList())
        sortAdapter?.setList(sortList)
    }

    /**
     * With transition true, only visible panels animate out and the overlay fades. With false,
     * both panels are hidden at once and mOverlayRL keeps its current visibility.
     */
    open fun dismissSelectionPanel(transition: Boolean) {
        if (transition) {
            if (mCategoriesPanel?.visibility == View.VISIBLE) {
                collapsePanel(mCategoriesPanel)
            }
            if (mSortPanel?.visibility == View.VISIBLE) {
                collapsePanel(mSortPanel)
            }
        } else {
            mSortPanel?.visibility = View.GONE
            mCategoriesPanel?.visibility = View.GONE
        }
    }

    /**
     * mFilterPanel is looked up on every call rather than stored during setup.
     */
    fun hideFilterPanel() {
        findViewById<LinearLayout>(R.id.mFilterPanel).visibility = View.GONE
    }
}
