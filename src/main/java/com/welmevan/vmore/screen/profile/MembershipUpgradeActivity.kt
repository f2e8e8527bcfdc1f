/*
 * Shows the membership upgrade screen. Tapping the starter or the basic panel gives it the card
 * background and resets the other panel to the plain rounded background, so only the last tapped
 * panel looks selected.
 */
package com.welmevan.vmore.screen.profile

import android.content.Context
import android.content.Intent
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import kotlinx.android.synthetic.main.activity_membership_upgrade.*

class MembershipUpgradeActivity : BaseActivity() {

    override fun provideLayoutId(): Int {
        return R.layout.activity_membership_upgrade
    }

    // No dependencies are injected for this screen.
    override fun setupDagger() {

    }

    // Both texts come from LabelManager keys rather than fixed strings.
    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("membership_upgrade"))
        mUpgradeTV.text = LabelManager.getLabel("upgrade_now")
    }

    override fun setupView() {
        mTitleTB.disableSearch()
        mStarterPanel.setOnClickListener {
            mStarterPanel.setBackgroundResource(R.drawable.background_membership_upgrade_card)
            mBasicPanel.setBackgroundResource(R.drawable.background_rect_solid_radius)
        }

        mBasicPanel.setOnClickListener {
            mBasicPanel.setBackgroundResource(R.drawable.background_membership_upgrade_card)
            mStarterPanel.setBackgroundResource(R.drawable.background_rect_solid_radius)
        }
    }

    companion object {
        /**
         * A null context is ignored and nothing is launched.
         */
        fun start(mContext: Context?) {
            if (mContext != null) {
                val mIntent = Intent(mContext, MembershipUpgradeActivity::class.java)
                mContext.pushActivity(mIntent)
            }
        }
    }

}
