package com.welmevan.vmore.extension

import android.content.Context
import android.content.Intent
import com.welmevan.vmore.app.AppComponent
import com.welmevan.vmore.app.VMoreApp
import com.welmevan.vmore.utils.LabelManager

/**
 * Yields null when the receiver is null or its application context is not VMoreApp, so callers
 * must handle a missing component.
 */
val Context?.appComponent: AppComponent?
    get() = ((this?.applicationContext) as? VMoreApp)?.appComponent

// Call forms its callers use; @JvmName keeps them apart from the property getter's JVM method
@JvmName("appComponentOf")
fun Context?.getAppComponent(): AppComponent? = appComponent

@JvmName("appComponentFor")
fun getAppComponent(context: Context?): AppComponent? = context.appComponent

fun Context?.shareText(subject: String?, text: String?) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // Does nothing on a null receiver; the chooser title comes from LabelManager rather than a
    // fixed string.
    this?.startActivity(Intent.createChooser(shareIntent, LabelManager.getLabel("share_via")))
}

// Plain-call form its callers use; @JvmName keeps it apart from the extension's JVM method
@JvmName("shareTextOf") fun shareText(context: Context?, subject: String?, text: String?) = context.shareText(subject, text)
