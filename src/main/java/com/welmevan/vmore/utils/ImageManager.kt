/*
 * Turns a server path into a full address with getImagePath, then builds one Glide request per
 * call: optional placeholder and error image, optional ready callback, and optional release on
 * detach. The Boolean overload only picks the default drawable and hands off to the Int overload.
 */
package com.welmevan.vmore.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welmevan.vmore.BuildConfig
import com.welmevan.vmore.R

/**
 * Loads server images into views through Glide.
 */
object ImageManager {

    /**
     * A full http(s) address is kept; a server path is resolved against the server endpoint.
     */
    fun getImagePath(path: String?): String? {
        if (path.isNullOrBlank() || path.startsWith("http://") || path.startsWith("https://")) return path
        return BuildConfig.server_endpoint + path.removePrefix("/")
    }

    /**
     * usePlaceHolder shows the default image_load drawable while loading and on failure.
     */
    fun loadImageWithUrl(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        usePlaceHolder: Boolean = false,
        autoRecycle: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        loadImageWithUrl(context, url, imageView, if (usePlaceHolder) R.drawable.image_load else null, autoRecycle, callback)
    }

    /**
     * placeholder is shown while loading and on failure (none when null). autoRecycle releases the
     * image when the view leaves the window and loads it again when it comes back. callback runs
     * once the image is ready.
     */
    fun loadImageWithUrl(
        context: Context?,
        url: String?,
        imageView: ImageView?,
        @DrawableRes placeholder: Int?,
        autoRecycle: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        // Without a context or view nothing is loaded and the callback never runs.
        if (context == null || imageView == null) return
        var request = Glide.with(context).load(getImagePath(url))
        if (placeholder != null) {
            request = request.placeholder(placeholder).error(placeholder)
        }
        if (callback != null) {
            request = request.listener(object : RequestListener<Drawable> {
                // Returning false leaves failure handling to Glide, so the error drawable is still
                // shown; the callback is not called on failure.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    callback()
                    // False lets Glide still set the image into the view after the callback.
                    return false
                }
            })
        }
        val target = request.into(imageView)
        if (autoRecycle) target.clearOnDetach()
    }
}
