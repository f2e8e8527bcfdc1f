/*
 * A row of text tabs linked to a ViewPager, inside a panel that can slide shut and open again.
 * setupWithViewPager builds one CustomTextTabItem per fragment in the adapter. Tab clicks drive
 * the pager, and page changes drive which tab is selected. Each page change also calls showPanel.
 * hidePanel and showPanel animate the panel's height between 0 and tabHeight, which is measured
 * once after the first layout. The anim flag keeps the two animations from running at the same
 * time.
 */
package com.welmevan.vmore.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import kotlinx.android.synthetic.main.custom_tab_layout.view.*

class CustomTabLayout: LinearLayout {
    // Remains 0 until the first global layout. A show or hide before that point animates from 0 to
    // 0.
    var tabHeight = 0
    // True from onAnimationStart until onAnimationEnd. While it is true, both hidePanel and
    // showPanel return at once.
    var anim: Boolean = false

    val tabItems: MutableList<CustomTextTabItem> = mutableListOf()

    constructor(context: Context?) : super(context) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeViews()
    }

    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.custom_tab_layout, this, true)

        // Remember the laid-out height of the panel for the show/hide animations
        root.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // The listener removes itself after the first pass. Because of that, the height is
                // captured once at full size, before any animation shrinks the panel.
                tabHeight = root.height

                root.viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        })
    }

    fun setupWithViewPager(viewPager: ViewPager, colorTheme: Int) {
        // The cast requires the pager's adapter to be a ViewPagerAdapter.
        val adapter = viewPager.adapter as ViewPagerAdapter

        adapter.fragmentList.forEachIndexed { index, it ->
            val item = CustomTextTabItem(context)

            item.title(it.tabInfo.title)

            // The first tab gets left-rounded drawables, the last gets right-rounded ones and the
            // rest get square ones. With three fragments, index 0 is left, 1 is plain and 2 is
            // right. First is checked before last.
            if (adapter.isFirstItem(index)) {
                item.initialize(colorTheme, R.drawable.background_rect_solid_left_radius, R.drawable.background_rect_border_left_radius)
            } else if (adapter.isLastItem(index)) {
                item.initialize(colorTheme, R.drawable.background_rect_solid_right_radius, R.drawable.background_rect_border_right_radius)
            } else {
                item.initialize(colorTheme, R.drawable.background_rect_solid, R.drawable.background_rect_border)
            }

            root.addView(item)
            tabItems.add(item)

            // The item is added to root before its params are read, so root supplies params for
            // the cast. A width of 0 with weight 1 gives every tab an equal share of the row.
            val params = item.layoutParams as LayoutParams
            params.width = 0
            params.weight = 1.0f
            params.height = LayoutParams.WRAP_CONTENT
            item.layoutParams = params

            // Only the first tab starts selected, which matches a pager showing page 0.
            if (index != 0) {
                item.deselected()
            } else {
                item.selected()
            }

            item.setOnClickListener {
                viewPager.setCurrentItem(index, true)
            }
        }

        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Re-marks every tab so only the one at the new position is selected, and brings the
            // panel back if it was hidden.
            override fun onPageSelected(position: Int) {
                tabItems.forEachIndexed { index, item ->
                    if (position == index) {
                        item.selected()
                    } else {
                        item.deselected()
                    }
                }

                showPanel()
            }
        })
    }

    fun hidePanel() {
        if (anim) return

        // Returns unless root is VISIBLE, so an INVISIBLE panel is left as it is.
        if (root.visibility != View.VISIBLE) return

        // Shrinks root's height from tabHeight to 0 over 200 ms. For example, a 120 px panel
        // passes through about 60 px halfway.
        val valueAnimator = ValueAnimator.ofInt(tabHeight, 0)
        valueAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                anim = false
                // The panel becomes GONE only after the height reaches 0. showPanel's check for
                // GONE depends on this.
                root.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                anim = true
            }

        })

        valueAnimator.addUpdateListener {
            val params = root.layoutParams as LayoutParams

            params.height = valueAnimator.animatedValue as Int

            root.layoutParams = params
        }

        valueAnimator.duration = 200
        valueAnimator.start()
    }

    fun showPanel() {
        if (anim) return

        if (root.visibility != View.GONE) return

        val valueAnimator = ValueAnimator.ofInt(0, tabHeight)
        valueAnimator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                anim = false
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {
                anim = true

                // Root is made visible as growth starts, so each height step from 0 up to
                // tabHeight is drawn.
                root.visibility = View.VISIBLE
            }

        })

        valueAnimator.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                val params = root.layoutParams as LayoutParams

                params.height = valueAnimator.animatedValue as Int

                root.layoutParams = params
            }

        })

        valueAnimator.duration = 200
        valueAnimator.start()
    }
}
