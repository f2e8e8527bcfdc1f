/*
 * A labelled text field with a divider, which callers set up after inflation with a label, hint,
 * text, input type and enabled look, or a tap-to-pick mode. Every method looks its child view up
 * again by id, so once construction has inflated the layout they can be called in any order. In
 * date mode a tap opens a date dialog. Its result is kept in selectedCalendar and written into the
 * field as dd/MM/yyyy.
 */
package com.welmevan.vmore.widget

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.DateManager

import java.util.Calendar

class FlexibleLabelEditText: LinearLayout {

    var selectedCalendar: Calendar? = null
    /**
     * Defaults to seven days before this view was built. With the fixed upper bound of now, only
     * the last week can be picked. Setting it to null lifts the lower bound.
     */
    var minCalendar: Calendar? = Calendar.getInstance().apply {
        add(Calendar.DATE, -7)
    }

    constructor(context :Context) : super(context) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle) {
        initializeViews()
    }

    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.label_edittext_flexible, this, true)
    }

    /**
     * Only hides the divider. Passing false leaves it as it is, so showDivider is the way back.
     */
    fun setup(label: String, hideDivider: Boolean) {
        label(label)
        if (hideDivider) hideDivider()
    }

    fun label(label: String) {
        findViewById<SFProDisplayRegularTextView>(R.id.mLabelTV).text = label
    }
    
    fun hint(hint: String) {
        findViewById<SFProDisplayRegularEditText>(R.id.mFieldET).hint = hint
    }

    fun field(field: String?) {
        findViewById<SFProDisplayRegularEditText>(R.id.mFieldET).setText(field)
    }

    fun field(): String {
        return findViewById<SFProDisplayRegularEditText>(R.id.mFieldET).text.toString()
    }

    private fun hideDivider() {
        findViewById<View>(R.id.mDividerView).visibility = View.GONE
    }

    fun showDivider() {
        findViewById<View>(R.id.mDividerView).visibility = View.VISIBLE
    }

    fun isPassword() {
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
    }
    
    fun isEmail() {
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
    
    fun isPhone() {
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).inputType = InputType.TYPE_CLASS_PHONE or InputType.TYPE_CLASS_PHONE
    }

    /**
     * setRawInputType switches the keyboard to a decimal number pad without changing the rest of
     * the field's input state.
     */
    fun isCurrency() {
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    /**
     * The field is always disabled, but the label turns grey only when indicator is true. enable
     * resets the label to black in either case.
     */
    fun disable(indicator: Boolean) {
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).apply {
            isEnabled = false
        }
        if (indicator) {
            (findViewById<SFProDisplayRegularTextView>(R.id.mLabelTV)).apply {
                setTextColor(this@FlexibleLabelEditText.context.resources.getColor(R.color.colorGrayText))
            }
        }
    }

    fun enable() {
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).apply {
            isEnabled = true
        }
        (findViewById<SFProDisplayRegularTextView>(R.id.mLabelTV)).apply {
            setTextColor(this@FlexibleLabelEditText.context.resources.getColor(R.color.colorBlackText))
        }
    }

    /**
     * Turning focus off keeps the keyboard from opening, so a tap reaches the click listener. The
     * end chevron marks the field as a picker.
     */
    fun selection(onClickListener: OnClickListener) {
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).isFocusable = false
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right, 0)
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).setOnClickListener(onClickListener)
    }

    fun dateSelection() {
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).isFocusable = false
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right, 0)
        (findViewById<SFProDisplayRegularEditText>(R.id.mFieldET)).setOnClickListener {
            selectDate()
        }
    }

    /**
     * The cast assumes the divider's layout params are LinearLayout ones. Removing the start
     * margin lets the divider span the full width.
     */
    fun fullDivider() {
        (findViewById<View>(R.id.mDividerView)).layoutParams = (findViewById<View>(R.id.mDividerView)).layoutParams.apply {
            this as LayoutParams
            marginStart = 0
        }
    }

    /**
     * The dialog starts on the last picked day or on today. Months are zero-based, so picking day
     * 5 of month index 2 writes 05/03 followed by the year.
     */
    private fun selectDate() {
        DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { dateView, year, month, dayOfMonth ->
                selectedCalendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    field(DateManager.getDateStrByCalendar(this, "dd/MM/yyyy"))
                }
            },
            selectedCalendar?.get(Calendar.YEAR) ?: Calendar.getInstance().get(Calendar.YEAR),
            selectedCalendar?.get(Calendar.MONTH) ?: Calendar.getInstance().get(Calendar.MONTH),
            selectedCalendar?.get(Calendar.DAY_OF_MONTH) ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        ).apply {
            minCalendar?.let { datePicker.minDate = it.timeInMillis }
            datePicker.maxDate = Calendar.getInstance().timeInMillis
            show()
        }
    }
}
