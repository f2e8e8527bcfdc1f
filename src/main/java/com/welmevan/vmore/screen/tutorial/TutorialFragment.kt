/*
 * Shows one tutorial page: a drawable id placed in backgroundRes before setupView runs becomes the
 * content image, and if it is left null the image is not changed.
 */
package com.welmevan.vmore.screen.tutorial

import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_tutorial.*

class TutorialFragment : BaseFragment() {
    var backgroundRes: Int? = null

    override fun provideLayoutId(): Int = R.layout.fragment_tutorial
    override fun setupDagger() {
    }

    override fun setupLabel() {
    }

    override fun setupView() {
        backgroundRes?.let {
            mContentIV.setImageResource(it)
        }
    }
}
