/*
 * Runs a five-page tutorial pager with dot indicators, a Next button and a Get started button.
 * Pager selections flow into pageLD, and its observer is where the matching dot is lit, the two
 * buttons are swapped and the page text is set from textArr. The screen opens on page 1, and Next
 * moves by getNavigatePage without animation. Get started, which the observer makes visible only
 * on page 4, leaves through onBackPressed.
 */
package com.welmevan.vmore.screen.tutorial

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_tutorial.*

import qiu.niorgai.StatusBarCompat

class TutorialActivity : BaseActivity() {
    @Inject
    lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Indexed by page number, like textArr, so index 0 belongs to page 0.
     */
    val pointerArr = mutableListOf<ImageView>()
    val textArr = mutableListOf<String>()
    val pageLD = MutableLiveData<Int>()

    init {
        // Posted rather than set, so this reaches the observer only after the main thread runs the
        // post; a later post made before then replaces it.
        pageLD.postValue(0)
    }
    companion object {
        fun start(context: Context?) {
            val intent = Intent(context ?: return, TutorialActivity::class.java)
            if (context != null) {
                context.pushActivity(intent)
            }
        }
    }

    override fun setupDagger() {
        // The module receives the pager and mTL views, and the cast throws if mVP is not found.
        DaggerTutorialActivityComponent.builder().appComponent(this.getAppComponent())
            .tutorialActivityModule(TutorialActivityModule(this, mVP as ViewPager, mTL)).build()
            .inject(this)
    }

    override fun setupLabel() {
        mRightNextTV.text = LabelManager.getLabel("next")
        mLeftNextTV.text = LabelManager.getLabel("get_started")
    }

    override fun setupView() {
        StatusBarCompat.cancelLightStatusBar(this)
        textArr.addAll(
            mutableListOf(
                "tutorial_1", "tutorial_2", "tutorial_3", "tutorial_4", "tutorial_5"
            )
        )
        pointerArr.addAll(
            mutableListOf(
                mPointer1, mPointer2, mPointer3, mPointer4, mPointer5
            )
        )

        mLeftNextTV.setOnMultipleClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        mRightNextTV.setOnMultipleClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mVP.setCurrentItem(getNavigatePage(mVP.currentItem), false)
            }
        })

        pageLD.observe(this, object : Observer<Int?> {
            override fun onChanged(it: Int?) {
                // Exactly one dot is opaque, the one at the current page; a null page hides all of
                // them.
                pointerArr.forEachIndexed { index, imageView ->
                    if (it != null && index == it) {
                        imageView.alpha = 1f
                    } else {
                        imageView.alpha = 0f
                    }
                }

                // Pages 0 to 3 show Next only, and page 4 shows Get started only.
                if(it == 0 || it == 1 || it == 2 || it == 3) {
                    mRightNextTV.visibility = View.VISIBLE
                    mLeftNextTV.visibility = View.GONE
                }else if(it == 4){
                    mRightNextTV.visibility = View.GONE
                    mLeftNextTV.visibility = View.VISIBLE
                }
                // The page must be 0 to 4 to index the five labels in textArr.
                mTutorialTV.text = LabelManager.getLabel(textArr[it!!])
            }
        })

        mVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                pageLD.postValue(position)
            }

        });

        // Opens on page 1 without animation, and the resulting selection reaches the observer
        // through pageLD.
        mVP.setCurrentItem(1, false)
    }

    // The next button jumps from page 1 straight to page 3
    fun getNavigatePage(currentPage: Int): Int {
        // Example: from 1 the result is 3, from 3 it is 4, and from 0 or 2 it is one more.
        if (currentPage == 1) {
            return 3
        } else if (currentPage == 3) {
            return 4
        } else {
            return currentPage + 1
        }
    }

    override fun provideLayoutId(): Int = R.layout.activity_tutorial

}
