/*
 * A ViewPager whose swipe gestures stay off until setPagingEnabled(true) is called. While swiping
 * is off, both touch handlers return false, so the pager neither consumes nor intercepts touches,
 * and pages change only from code.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var swipeable: Boolean = false
    var previousPage = 0

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swipeable) {
            return super.onTouchEvent(event)
        }
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (swipeable) {
            return super.onInterceptTouchEvent(event)
        }
        return false
    }


    fun setPagingEnabled(enabled: Boolean) {
        swipeable = enabled
    }

    /**
     * Each jump is instant, with no smooth scroll. An IllegalArgumentException from the pager is
     * printed instead of thrown.
     */
    override fun setCurrentItem(item: Int) {
        try {
            super.setCurrentItem(item, false)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
