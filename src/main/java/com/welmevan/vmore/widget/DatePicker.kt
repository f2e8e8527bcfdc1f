/*
 * Shows a title row that opens the platform date dialog when tapped and keeps the picked day. A
 * click anywhere on the layout calls selectDate. Its callback stores the day in selectedCalendar,
 * writes it into the title as dd/MM/yyyy and then tells selectDateListener. dateStr reads the same
 * calendar as yyyy-MM-dd. minCalendar and maxCalendar are read each time the dialog opens, to
 * bound it.
 */
package com.welmevan.vmore.widget

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.welmevan.vmore.R
import com.welmevan.vmore.utils.DateManager

import java.util.Calendar

class DatePicker: LinearLayout {

    /**
     * Null until a day is picked. It then holds that day with the time of day of the moment of
     * picking, since only year, month and day are set.
     */
    var selectedCalendar: Calendar? = null
    var minCalendar: Calendar? = null
    var maxCalendar: Calendar? = null
    var selectDateListener: SelectDateListener? = null
    // Java-style forms its callers use; @JvmName keeps them apart from the property accessors
    @JvmName("setSelectDateListenerCall") fun setSelectDateListener(value: SelectDateListener?) { selectDateListener = value }
    @JvmName("setMinCalendarCall") fun setMinCalendar(value: Calendar?) { minCalendar = value }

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
        LayoutInflater.from(context).inflate(R.layout.date_picker, this, true)
        setOnClickListener {
            selectDate()
        }
    }

    fun setup(title: String?) {
        findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = title
    }

    private fun selectDate() {
        // Opens on the stored day, or on today when none is stored. Calendar months are
        // zero-based, so month index 2 appears as 03 in the title.
        DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { dateView, year, month, dayOfMonth ->
                selectedCalendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                selectedCalendar?.apply {
                    setup(DateManager.getDateStrByCalendar(this, "dd/MM/yyyy"))
                    selectDateListener?.apply {
                        this.onDateSelected(selectedCalendar)
                    }
                }
            },
            selectedCalendar?.get(Calendar.YEAR) ?: Calendar.getInstance().get(Calendar.YEAR),
            selectedCalendar?.get(Calendar.MONTH) ?: Calendar.getInstance().get(Calendar.MONTH),
            selectedCalendar?.get(Calendar.DAY_OF_MONTH) ?: Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        ).apply {
            minCalendar?.apply {
                datePicker.minDate = this.timeInMillis
            }
            // Without maxCalendar the upper bound is the current moment, so no future day can be
            // picked.
            datePicker.maxDate = maxCalendar?.timeInMillis ?: Calendar.getInstance().timeInMillis
            show()
        }
    }

    val dateStr: String? get() {
        return selectedCalendar?.let {
            DateManager.getDateStrByCalendar(it, "yyyy-MM-dd")
        }
    }

    interface SelectDateListener {
        fun onDateSelected(calendar: Calendar?)
    }
}
