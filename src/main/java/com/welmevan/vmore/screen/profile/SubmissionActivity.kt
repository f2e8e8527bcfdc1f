/*
 * Screen with a title bar and a tabbed pager that holds one submission fragment. The Dagger module
 * is built from the activity's tab layout and pager. When the module provides viewPagerAdapter, it
 * attaches the adapter to the pager and links the tabs, so injection is what fills the screen.
 */
package com.welmevan.vmore.screen.profile

import android.content.Context
import android.content.Intent
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.ViewPagerAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import kotlinx.android.synthetic.main.activity_submission.*
import javax.inject.Inject

class SubmissionActivity : BaseActivity() {

    companion object {
        fun start(mContext: Context?) {
            mContext?.pushActivity(Intent(mContext, SubmissionActivity::class.java))
        }
    }

    @Inject
    lateinit var qoo10Fragment: SubmissionQoo10Fragment

    @Inject
    lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun setupDagger() {
        // mTL and mVP are read from the layout here, so those views must already exist when this
        // runs.
        DaggerSubmissionActivityComponent.builder()
            .appComponent(getAppComponent())
            .submissionActivityModule(
                SubmissionActivityModule(this,
                    mTL,
                    mVP
                )
            )
            .build()
            .inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_submission

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("b4p_submission"))
    }

    override fun setupView() {
        mTitleTB.disableSearch()
    }
}
