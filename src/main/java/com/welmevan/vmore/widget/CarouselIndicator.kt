/*
 * A row of indicator dots tied to a Banner. setupWithBanner rebuilds the dots from scratch, one
 * per list entry, with the first dot marked selected. It then registers a page change listener on
 * the banner that re-marks the dot matching the selected page. Calling setupWithBanner again
 * clears both imageViewList and the mRoot children first, so the dots are not duplicated. A null
 * list yields no dots, and a null banner gets no listener.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.utils.toPx
import com.ms.banner.Banner

class CarouselIndicator : LinearLayout {
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.carousel_indicator, this, true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.carousel_indicator, this, true)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.carousel_indicator, this, true)
    }

    val imageViewList: MutableList<ImageView> = mutableListOf()

    fun setupWithBanner(list: List<HomeResponse.Data.ProductBanner.BannerData>?, banner: Banner?) {
        imageViewList.clear()
        findViewById<LinearLayout>(R.id.mRoot).removeAllViews()

        list?.forEachIndexed { index, value ->
            val imageView = ImageView(context)
            // addView must come before the cast, because a view added without params receives
            // LinearLayout's default LayoutParams, which the cast below relies on.
            findViewById<LinearLayout>(R.id.mRoot).addView(imageView)
            imageView.setImageResource(if (index == 0) R.drawable.carousel_indicator_selected else R.drawable.carousel_indicator_unselected)

            val params = (imageView.layoutParams as LayoutParams)
            // Each dot is 8 units by toPx, truncated to an int, with 4 on each side. Adjacent dots
            // are therefore 8 apart.
            params.height = 8F.toPx(context).toInt()
            params.width = 8F.toPx(context).toInt()
            params.marginStart = 4F.toPx(context).toInt()
            params.marginEnd = 4F.toPx(context).toInt()
            imageView.layoutParams = params

            imageViewList.add(imageView)
        }

        banner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The loop walks mRoot's children, not imageViewList. For example, with 3 dots and
            // position 2, the third dot is selected and the other two are unselected. A position
            // of 3 or more leaves no dot selected.
            override fun onPageSelected(position: Int) {
                val childCount = findViewById<LinearLayout>(R.id.mRoot).childCount
                for (i in (0..childCount - 1)) {
                    val view = findViewById<LinearLayout>(R.id.mRoot).getChildAt(i)
                    (view as ImageView).setImageResource(if (i == position) R.drawable.carousel_indicator_selected else R.drawable.carousel_indicator_unselected)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
}
