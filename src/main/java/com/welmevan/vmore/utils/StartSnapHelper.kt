/*
 * Snaps a RecyclerView so an item lines up with the list's padded start edge instead of its centre
 * as LinearSnapHelper does. findSnapView picks the item and calculateDistanceToFinalSnap turns it
 * into a scroll distance; layouts other than LinearLayoutManager fall back to the centre
 * behaviour.
 */
package com.welmevan.vmore.utils

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class StartSnapHelper : LinearSnapHelper() {

    private var mHorizontalHelper: OrientationHelper? = null
    private var mVerticalHelper: OrientationHelper? = null

    @Throws(IllegalStateException::class)
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Distance per axis from the item's decorated start to the padded start edge; e.g. a start at
     * 120 px with 16 px padding scrolls 104 px forward. A non-scrolling axis gets 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)

        if (layoutManager.canScrollHorizontally()) {
            getHorizontalHelper(layoutManager)?.let { out[0] = distanceToStart(targetView, it) }
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            getVerticalHelper(layoutManager)?.let { out[1] = distanceToStart(targetView, it) }
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                val horizontalHelper = getHorizontalHelper(layoutManager)
                horizontalHelper?.let { getStartView(layoutManager, it) }
            } else {
                val verticalHelper = getVerticalHelper(layoutManager)
                verticalHelper?.let { getStartView(layoutManager, it) }
            }
        } else {
            super.findSnapView(layoutManager)
        }

    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(targetView) - helper.startAfterPadding
    }

    /**
     * Returns null, meaning no snap, when nothing is visible or the last item is fully shown, so
     * the end of the list is not pulled back.
     */
    private fun getStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstChild = layoutManager.findFirstVisibleItemPosition()

            val isLastItem = (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)
            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null
            }

            var child = layoutManager.findViewByPosition(firstChild)
            // Keeps the first visible item if its end is at or past half its size, otherwise moves
            // to the next; e.g. a 200 px item ending at 120 snaps back to it, one ending at 60
            // snaps to the following item.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                return child
            } else if (layoutManager.findLastCompletelyVisibleItemPosition() != layoutManager.itemCount - 1) {
                return layoutManager.findViewByPosition(firstChild + 1)
            }
            return null
        }
        return super.findSnapView(layoutManager)
    }

    /**
     * Created on first use and reused for every later call, whichever layout manager is passed.
     */
    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return mVerticalHelper
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper? {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper
    }
}
