/*
 * Shows a deal's image with pinch-to-zoom and starts a countdown once the image has loaded.
 * setupView wires the back button, shows the content panel, attaches the zoom handler and loads
 * deal?.material. The load callback hides the spinner, calls onMediaAvailable and only then starts
 * the timer. When the timer finishes it calls onCompleted. The getters and overridden hooks hand
 * this layout's widgets to DealViewerActivity.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class DealImageActivity : DealViewerActivity() {

    private var countDownTimer: CountDownTimer? = null

    override fun setupView() {
        super.setupView()

        // Runs for 11000 ms with a tick every 1000 ms. Each tick shows whole seconds left and sets
        // progress to 100 minus ten times those seconds. For example, 9500 ms left shows 9 with
        // progress 10, and 4500 ms left shows 4 with progress 60, so the bar fills as time runs
        // out.
        countDownTimer = object : CountDownTimer(11000, 1000) {
            override fun onFinish() {
                onCompleted()
            }
            override fun onTick(millisUntilFinished: Long) {
                findViewById<SFProDisplayRegularTextView>(R.id.mTimerTV).text = "${millisUntilFinished / 1000}"
                findViewById<ProgressBar>(R.id.mPV).progress = 100 - ((millisUntilFinished / 1000).toInt() * 10)
            }
        }

        findViewById<ImageView>(R.id.mBackIV).setOnClickListener {
            onBackPressed()
        }

        findViewById<LinearLayout>(R.id.mContentPanel).visibility = View.VISIBLE

        findViewById<ImageView>(R.id.mDealIV).setOnTouchListener(ImageMatrixTouchHandler(this))

        ImageManager.loadImageWithUrl(this, deal?.material, findViewById(R.id.mDealIV)) {
            // The view changes and the timer start are posted through runOnUiThread, so the timer
            // starts only after the image has loaded.
            runOnUiThread {
                findViewById<ProgressBar>(R.id.mProgress).visibility = View.GONE
                onMediaAvailable()
                countDownTimer?.start()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls, so onCompleted is not reached after
        // the activity is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun backAvailable(enable: Boolean) {
        findViewById<ImageView>(R.id.mBackIV).visibility = if(enable) View.VISIBLE else View.GONE
    }

    /**
     * Each of these getters calls findViewById on every access instead of caching the view.
     */
    override val actionButton: TextView get() {
        return findViewById(R.id.mActionTV)
    }

    override val directionPanel: LinearLayout get() {
        return findViewById(R.id.mDirectionPanel)
    }

    override val directionButton: TextView get() {
        return findViewById(R.id.mDirectionTV)
    }

    override val dividerView: View get() {
        return findViewById(R.id.mDividerView)
    }

    override fun setupLabel() {

    }

    override fun hideTimer() {
        findViewById<RelativeLayout>(R.id.mTimerPanel).visibility = View.GONE
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_deal_image
    }
}
