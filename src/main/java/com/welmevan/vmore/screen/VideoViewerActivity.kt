/*
 * Plays one video from a VideoData passed in the intent, resolving its path through ImageManager.
 * A cancelable loading dialog stays up until the first frame renders. A MediaController anchored
 * to the VideoView provides playback controls, and when playback finishes the screen closes itself
 * through onBackPressed. start stores the VideoData as the intent extra that setupView reads back.
 */
package com.welmevan.vmore.screen

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.widget.MediaController
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.LoadingDialog
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.utils.ImageManager
import kotlinx.android.synthetic.main.activity_video_viewer.*

class VideoViewerActivity : BaseActivity() {

    var videoData: HomeResponse.Data.ProductBanner.VideoData? = null
    var dismissableDialog: LoadingDialog? = null

    override fun provideLayoutId(): Int {
        return R.layout.activity_video_viewer
    }

    override fun setupDagger() {

    }

    override fun setupLabel() {

    }

    override fun setupView() {
        // Kept in a field so the info listener below can dismiss it once rendering starts.
        dismissableDialog = LoadingDialog(this)
        dismissableDialog?.cancelEnabled()
        dismissableDialog?.show()
        // With no extra the cast yields null, and videoPath then passes null to ImageManager.
        videoData = intent.extras?.get(EXTRA_VIDEO) as HomeResponse.Data.ProductBanner.VideoData?
        val mediaController = MediaController(this)
        mediaController.setAnchorView(mVideoView)
        mVideoView.setMediaController(mediaController)
        // Returning true marks the rendering-start event as handled; every other info code returns
        // false and keeps the player's default handling.
        mVideoView.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                dismissableDialog?.dismiss()
                true
            } else {
                false
            }
        }
        mVideoView.setOnCompletionListener {
            onBackPressed()
        }

        val uri = Uri.parse(ImageManager.getImagePath(videoData?.videoPath))
        mVideoView.setVideoURI(uri)
        mVideoView.start()
    }

    companion object {
        var EXTRA_VIDEO = "extra_video"
            private set

        fun start(context: Context?, videoData: HomeResponse.Data.ProductBanner.VideoData?) {
            // A null context returns before any intent is built, so nothing is started.
            val intent = Intent(context ?: return, VideoViewerActivity::class.java)
            intent.putExtra(EXTRA_VIDEO, videoData)
            context?.startActivity(intent)
        }
    }

}
