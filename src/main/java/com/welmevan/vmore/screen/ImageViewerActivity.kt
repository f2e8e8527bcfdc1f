/*
 * Shows a full-screen pager of images. start serializes the list of image strings to JSON in an
 * intent extra. setupView parses the list back, builds one ZoomableImageFragment per entry in list
 * order, and hands them to a ViewPagerAdapter under a transparent toolbar.
 */
package com.welmevan.vmore.screen

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.utils.pushActivity
import kotlinx.android.synthetic.main.activity_image_viewer.*
import qiu.niorgai.StatusBarCompat

class ImageViewerActivity : BaseActivity() {
    var imgList: List<String>? = null

    companion object {
        val EXTRA_IMAGE = "extra_image"

        fun start(context: Context?, imgList: List<String>?) {
            // A null context returns before any intent is built, so start does nothing.
            val intent = Intent(context ?: return, ImageViewerActivity::class.java)
            // Gson writes a null list as "null", which parses back to null, so the pager then has
            // no pages.
            intent.putExtra(EXTRA_IMAGE, Gson().toJson(imgList))
            context?.pushActivity(intent)
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_image_viewer
    }

    override fun setupLabel() {
    }

    override fun setupView() {
        StatusBarCompat.cancelLightStatusBar(this)
        // The TypeToken subclass keeps the List<String> element type that a plain class argument
        // would lose to erasure. A missing extra parses to a null list.
        imgList = Gson().fromJson<List<String>>(intent?.extras?.getString(EXTRA_IMAGE),  object : TypeToken<List<String>>(){}.type)
        mToolbar.disableSearch()
        mToolbar.hideDivider()
        mToolbar.setTheme(android.R.color.transparent, R.color.colorBlackText)

        val fragmentList = ArrayList<BaseFragment>()
        imgList?.apply {
            for (str in this) {
                fragmentList.add(ZoomableImageFragment.newInstance(str))
            }
        }

        val vpAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
        mVP.adapter = vpAdapter
    }

    override fun setupDagger() {
    }
}
