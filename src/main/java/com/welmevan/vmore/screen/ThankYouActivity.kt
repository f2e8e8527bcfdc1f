/*
 * Shows a confirmation screen after an order completes. Its texts come from LabelManager and the
 * cached user profile, and its Home button opens MainActivity. Callers go through start, which
 * adds the earned-reward extra unless the amount is the exact string "0". setupLabel then fills in
 * the reward line only when that extra is present.
 */
package com.welmevan.vmore.screen

import android.content.Context
import android.content.Intent
import android.view.View
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.FlavorManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import kotlinx.android.synthetic.main.activity_thank_you.*

class ThankYouActivity : BaseActivity() {

    override fun provideLayoutId(): Int {
        return R.layout.activity_thank_you
    }

    override fun setupDagger() {

    }

    override fun setupView() {
        mHomeTV.setOnClickListener {
            MainActivity.start(this)
        }
    }

    override fun setupLabel() {
        mToolbarTV.text = LabelManager.getLabel("thank_you")
        mTitleTV.text = LabelManager.getLabel("complete_successfully")
        mMessageTV.text = LabelManager.getLabel("your_ordering_information_will_be_forwarded_to_your_email")
        mHomeTV.text = LabelManager.getLabel("home")
        // Reads the profile LiveData's current value once, so the email field is set to null when
        // no profile is cached.
        mEmailTV.text = CacheManager.userProfileLD.value?.profile?.email
        if (intent.hasExtra(EXTRA_EARNED)) {
            // Example: earned "25" gives the "you_earn" label, then "+25", then the "reward$"
            // label, separated by spaces.
            mRewardTV.text = "${LabelManager.getLabel("you_earn")} +${intent.extras?.getString(EXTRA_EARNED)} ${LabelManager.getLabel("reward$")}"
        }

        if (FlavorManager.isVMoreTW()) {
            // INVISIBLE hides the image but keeps its layout space, so the other views do not
            // shift.
            mThankYouIV.visibility = View.INVISIBLE
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

    companion object {
        var EXTRA_EARNED = "extra_earned"
            private set

        fun start(mContext: Context, earned: String?) {
            val intent = Intent(mContext, ThankYouActivity::class.java)
            // Only the exact string "0" skips the extra; null or "0.00" are still stored, so
            // hasExtra is then true.
            if (earned != "0") {
                intent.putExtra(EXTRA_EARNED, earned)
            }
            mContext.pushActivity(intent)
        }
    }
}
