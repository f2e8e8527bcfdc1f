/*
 * Kotlin extensions for dp/px conversion, activity launches with the app's transition animations,
 * clickable text spans and currency formatting. Money helpers build on CalcManager and on
 * DecimalFormat with English symbols, and most return the input or a fallback value instead of
 * throwing. The @JvmName functions forward to the extensions and take the receiver as an argument.
 */
package com.welmevan.vmore.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Multiplies by screen density and truncates, so 8f at density 2.5 gives 20. A null context gives
 * 0.
 */
fun Float.toPx(mContext: Context?): Int = mContext?.run { (this@toPx * resources.displayMetrics.density).toInt() } ?: 0

fun Float.toDp(mContext: Context?): Int = mContext?.run { (this@toDp / resources.displayMetrics.density).toInt() } ?: 0

// Plain-call forms its callers use; @JvmName keeps them apart from the extensions' JVM methods
@JvmName("toPxOf") fun toPx(value: Float, mContext: Context?): Int = value.toPx(mContext)
@JvmName("pushActivityOf") fun pushActivity(context: Context, intent: Intent) = context.pushActivity(intent)
@JvmName("pushActivityForResultOf") fun pushActivityForResult(context: Context, intent: Intent, requestCode: Int) = context.pushActivityForResult(intent, requestCode)
@JvmName("pushActivityForResultOf") fun pushActivityForResult(fragment: Fragment, intent: Intent, requestCode: Int) = fragment.pushActivityForResult(intent, requestCode)
@JvmName("toTwoDecimalOf") fun toTwoDecimal(value: Double?): Double = value.toTwoDecimal()
@JvmName("spannableStringOf") fun spannableString(text: String, context: Context, textView: TextView, spannableStrs: List<String>, runnables: List<Runnable>, underline: Boolean) = text.spannableString(context, textView, spannableStrs, runnables, underline)
@JvmName("isDecimalZeroOf") fun isDecimalZero(value: String?): Boolean = value.isDecimalZero()

/**
 * The context must be a BaseActivity, or the cast after startActivity throws.
 */
fun Context.pushActivity(intent: Intent) {
    startActivity(intent)
    (this as BaseActivity).overridePendingTransition(R.anim.enter, R.anim.exit)
}

fun Context.pushStaticActivity(intent: Intent) {
    startActivity(intent)
    (this as BaseActivity).overridePendingTransition(R.anim.stay, R.anim.stay)
}

fun Context.pushActivityForResult(intent: Intent, requestCode: Int) {
    (this as BaseActivity).apply {
        startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.enter, R.anim.exit)
    }
}

/**
 * Both casts need a BaseFragment attached to a BaseActivity.
 */
fun Fragment.pushActivityForResult(intent: Intent, requestCode: Int) {
    (this as BaseFragment).apply {
        startActivityForResult(intent, requestCode)
        (activity as BaseActivity).overridePendingTransition(R.anim.enter, R.anim.exit)
    }
}

/**
 * Multiplies by the rate through CalcManager.times, giving a two-decimal string, or "" on missing
 * or non-numeric input.
 */
fun String.toSg(rate: String?): String? {
    return CalcManager.times(this, rate)
}

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.spannableString(
    context: Context,
    textView: TextView,
    spannableStrs: List<String>,
    runnables: List<Runnable>,
    underline: Boolean
): SpannableString {
    val span = SpannableString(this)

    // spannableStrs and runnables pair up by index. Each target gets a link only at its first
    // case-sensitive occurrence, so each target must appear in the text.
    for (i in spannableStrs.indices) {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.cancelPendingInputEvents()
                runnables[i].run()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = underline
                ds.color = context.resources.getColor(R.color.colorPrimary)
            }
        }
        span.setSpan(
            clickableSpan, indexOf(spannableStrs[i], 0, false),
            indexOf(spannableStrs[i], 0, false) + spannableStrs[i].length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // Without LinkMovementMethod the spans get no taps. The caller still sets the returned span as
    // the view's text.
    textView.movementMethod = LinkMovementMethod.getInstance()

    return span
}

fun String.isPackageInstalled(pm: PackageManager): Boolean {
    return try {
        pm.getPackageInfo(this, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

fun List<String>.exists(value: String?): Boolean {
    for (it in this) {
        // The match is case-sensitive, and a null value matches nothing.
        if (value.equals(it, false)) return true
    }

    return false
}

fun String?.isDecimalZero(): Boolean {
    return try {
        // compareTo ignores scale, so "0.00" counts as zero. Null or non-numeric text goes to the
        // catch.
        BigDecimal(this).compareTo(BigDecimal(0)) == 0
    } catch (e: Exception) {
        false
    }
}

fun String?.showShortToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

fun String?.removeDivider(): String? {
    return this?.replace(",", "")
}

fun String?.removeDot(): String? {
    return this?.replace(".", "")
}

/**
 * Strips commas and dots and reads the last decimal digits as the fraction. For example, "123456"
 * with 2 gives "1,234.56", and "5" gives "0.05". Output always has two decimals.
 */
fun String.toCurrency(decimal: Int): String? {
    val rawValue = this.replace(",", "").replace(".", "")

    if (rawValue.length <= decimal) {
        val r = StringBuilder()
        // Left-pads with zeros so the fraction has exactly decimal digits.
        repeat((0 until (decimal - rawValue.length)).count()) {
            r.append("0")
        }

        return ("0.$r$rawValue").toDisplay(2)
    }

    val int = rawValue.substring(0, rawValue.length - decimal)
    val decimal = rawValue.substring(rawValue.length - decimal)

    return "$int.$decimal".toDisplay(2)
}

fun String?.toDisplay(decimal: Int): String? {
    return try {
        val e = StringBuilder()

        for (i: Int in 0 until decimal) e.append("0")

        // The pattern is "#,###." followed by decimal zeros, such as "#,###.00" for 2, which turns
        // "1234.5" into "1,234.50".
        val formatter = DecimalFormat("#,###.$e")
        formatter.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)

        var result = formatter.format(this?.toDouble())
        // With no fraction digits the pattern ends in a dot, which makes DecimalFormat always
        // print the separator, so it is stripped here.
        if (decimal == 0) result = result.replace(".", "")
        // The pattern requires no integer digit, so 0.5 prints as ".50" and needs a leading zero.
        if (result.startsWith(".")) result = "0$result"

        return result
    } catch (e: Exception) {
        // Null or unparseable input comes back unchanged.
        this
    }
}

fun String?.cleanPrefixCode(): String? {
    return this?.replace("(", "")
        ?.replace(")", "")
        ?.replace("+", "")
}

fun Double?.toTwoDecimal(): Double {
    return String.format(Locale.ENGLISH, "%.2f", this).toDoubleOrNull() ?: 0.toDouble()
}

fun String.formatSlashString(): String {
    var rawString = this
    // Removes at most one leading slash, so "//a" gives "/a".
    if (rawString.startsWith("/")) rawString = rawString.substring(1)

    return rawString
}
