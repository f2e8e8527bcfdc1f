/*
 * Loads a drawable resource, wraps it through DrawableCompat and tints it with a color resource. A
 * null context makes every step skip and returns null.
 */
package com.welmevan.vmore.utils

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.graphics.drawable.DrawableCompat

object DrawableUtils {
    fun getDrawableWithColor(context: Context?, drawable: Int, color: Int): Drawable? {
        var wrappedDrawable: Drawable? = context?.resources?.getDrawable(drawable)
        wrappedDrawable = wrappedDrawable?.let { DrawableCompat.wrap(it) }
        context?.resources?.getColor(color)?.let { tint -> wrappedDrawable?.let { DrawableCompat.setTint(it, tint) } }

        return wrappedDrawable
    }
}
