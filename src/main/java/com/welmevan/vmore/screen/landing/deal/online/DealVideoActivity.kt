/*
 * Plays a deal's video from deal?.material and reports progress while it plays. A background
 * thread polls the VideoView, sets the progress bar and posts the remaining seconds as a
 * MessageEvent. EventBus delivers that event on the main thread to update the timer label. The
 * info listener pauses playback while buffering and starts the poll thread on the first rendered
 * frame. The view getters hand this layout's widgets to DealViewerActivity.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.media.MediaPlayer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.welmevan.vmore.R
import kotlinx.android.synthetic.main.activity_deal_video.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DealVideoActivity : DealViewerActivity() {

    /**
     * Guards the single start of the poll thread, because a Thread can be started only once and
     * rendering-start info may arrive again.
     */
    var isRan = false

    override fun provideLayoutId(): Int {
        return R.layout.activity_deal_video
    }

    /**
     * Carries the remaining whole seconds, already formatted as text, from the poll thread to the
     * main thread.
     */
    data class MessageEvent(val timer: String?)

    override fun setupLabel() {

    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread even though the event is posted
     * from the poll thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        mTimerTV.text = event.timer
    }

    var thread: Thread? = null

    override fun setupView() {
        super.setupView()

        mBackIV.setOnClickListener { onBackPressed() }

        // Keeps the progress bar and the remaining seconds in sync while the video plays
        thread = object : Thread() {
            override fun run() {
                // Polls ten times a second, so the main thread is not flooded with label updates;
                // it stops when interrupted.
                while (!currentThread().isInterrupted) {
                    try {

                        if (mVideoView.isPlaying) {
                            // For example, a position of 15000 ms in a 60000 ms video gives 25.
                            val progress = (mVideoView.currentPosition.toFloat() /
                                mVideoView.duration * 100).toInt()
                            mPV.progress = progress

                            // Integer division truncates the remaining time, so 45999 ms left
                            // shows "45".
                            EventBus.getDefault().post(MessageEvent(
                                ((mVideoView.duration - mVideoView.currentPosition) / 1000).toString()
                            ))
                        }
                        sleep(100)
                    } catch (ex: InterruptedException) {
                        break
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }

        mVideoView.setVideoPath(deal?.material)
        // Playback starts as soon as the video is prepared, without waiting for user input.
        mVideoView.setOnPreparedListener { mVideoView.start() }
        mVideoView.setOnCompletionListener { onCompleted() }
        mVideoView.setOnInfoListener { _, what, _ ->
            when {
                what == MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    mBufferPB.visibility = View.VISIBLE
                    mVideoView.pause()
                }
                what == MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    mBufferPB.visibility = View.GONE
                    mVideoView.start()
                }
                // On the first frame, the loading indicator is hidden and the poll thread is
                // started.
                what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    onMediaAvailable()
                    mProgress.visibility = View.GONE

                    if (!isRan) {
                        thread?.start()
                        isRan = true
                    }
                }
            }

            // Returning false reports the info event as not handled.
            false
        }
    }

    /**
     * Pauses on leaving the screen, and onResume below starts playback again.
     */
    override fun onPause() {
        super.onPause()
        mVideoView.pause()
    }

    override fun hideTimer() {
        mTimerPanel.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        mVideoView.start()
    }

    /**
     * These getters supply this layout's views to DealViewerActivity.
     */
    override val actionButton: TextView get() {
        return mActionTV
    }

    override val directionPanel: LinearLayout get() {
        return mDirectionPanel
    }

    override fun backAvailable(enable: Boolean) {
        mBackIV.visibility = if (enable) View.VISIBLE else View.GONE
    }

    override val directionButton: TextView get() {
        return mDirectionTV
    }

    override fun onDestroy() {
        super.onDestroy()
        // The poll thread is interrupted so it stops with the screen.
        thread?.interrupt()
    }

    override val dividerView: View get() {
        return mDividerView
    }
}
