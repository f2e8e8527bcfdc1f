/*
 * A LinearLayout compound view that inflates label_edittext into itself and exposes a label, one
 * text field, a divider, a mobile-prefix view and a remove control. Callers set the field's input
 * type, or make it a tap-only selector that opens a caller's listener or a date picker. The picked
 * date is kept in selectedCalendar and written into the field as dd/MM/yyyy. The synthetic m*
 * references depend on the inflation done in every constructor.
 */
package com.welmevan.vmore.widget

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.DateManager
import com.welmevan.vmore.utils.DrawableUtils
import kotlinx.android.synthetic.main.label_edittext.view.*
import java.util.Calendar

class LabelEditText : LinearLayout {

    /**
     * Assigning any value, even null, shows mRemoveIV and sets its click; the click reads the
     * listener at tap time, so a later null keeps the view visible but makes taps do nothing.
     */
    var editTextListener: EditTextListener? = null
        set(value) {
            field = value
            mRemoveIV.visibility = View.VISIBLE
            mRemoveIV.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    editTextListener?.onRemove(this@LabelEditText)
                }
            })
        }
    /**
     * Set only by the picker callback in selectDate; while null the picker opens on today's date.
     */
    var selectedCalendar: Calendar? = null
    /**
     * Default lower bound for the picker is seven days before construction, e.g. built on the 10th
     * gives the 3rd as earliest day; null removes the bound.
     */
    var minCalendar: Calendar? = Calendar.getInstance().apply {
        add(Calendar.DATE, -7)
    }

    constructor(context: Context): super(context) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initializeViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initializeViews()
    }

    private fun initializeViews() {
        // attachToRoot true puts the layout's views directly under this LinearLayout, where the m*
        // view references are looked up.
        LayoutInflater.from(context).inflate(R.layout.label_edittext, this, true)
    }

    fun setup(label: String?, hideDivider: Boolean){
        label(label)
        if (hideDivider){
            hideDivider()
        }
    }

    fun label(label: String?) {
        mLabelTV.text = label
    }

    fun hint(hint: String?) {
        mFieldET.hint = hint
    }

    fun field(field: String?) {
        mFieldET.setText(field)
    }

    fun field(): String {
        return mFieldET.text.toString()
    }

    fun hideDivider() {
        mDividerView.visibility = View.GONE
    }

    fun showDivider() {
        mDividerView.visibility = View.VISIBLE
    }

    fun isNumber() {
        mFieldET.inputType = InputType.TYPE_CLASS_NUMBER
    }

    fun isPassword() {
        mFieldET.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
    }

    fun isEmail() {
        mFieldET.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    fun isPhone() {
        mFieldET.inputType = InputType.TYPE_CLASS_PHONE
    }

    fun isCurrency() {
        // setRawInputType changes only the keyboard type and leaves the field's key listener and
        // text transformation in place, unlike assigning inputType.
        mFieldET.setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    /**
     * True grays only the label; false instead paints the root with the disabled-color rectangle.
     * Neither branch recolors the field text, which the no-argument disable does.
     */
    fun disable(unFocusedAppearance: Boolean) {
        mFieldET.isEnabled = false
        if (unFocusedAppearance){
            mLabelTV.setTextColor(context.resources.getColor(R.color.colorGrayText))
        } else {
            mRoot.setBackgroundDrawable(DrawableUtils.getDrawableWithColor(context, R.drawable.background_rect_solid, R.color.colorEditTextDisable))
        }
    }

    fun disable() {
        mFieldET.isEnabled = false
        mFieldET.setTextColor(context.resources.getColor(R.color.colorGrayText))
    }

    /**
     * Restores the field and label color only; a root background or field text color set by
     * disable stays.
     */
    fun enable() {
        mFieldET.isEnabled = true
        mLabelTV.setTextColor(context.resources.getColor(R.color.colorBlackText))
    }

    fun selection(onClickListener: OnClickListener?) {
        // Turning focus off keeps the keyboard from opening, so a tap reaches the click listener
        // instead.
        mFieldET.isFocusable = false
        mFieldET.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right, 0)
        mFieldET.setOnClickListener(onClickListener)
    }

    fun isMobileSelection(onClickListener: OnClickListener?, mobilePrefix: String?) {
        this.mobilePrefix(mobilePrefix)
        mFieldET.isFocusable = false
        mFieldET.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right, 0)
        mFieldET.setOnClickListener(onClickListener)
    }

    fun mobilePrefix(mobilePrefix: String?) {
        mMobileTV.visibility = View.VISIBLE
        mMobileTV.text = mobilePrefix
    }

    /**
     * Returns the prefix view's current text whether or not it has been made visible.
     */
    fun mobilePrefix(): String {
        return mMobileTV.text.toString()
    }

    fun dateSelection() {
        mFieldET.isFocusable = false
        mFieldET.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right, 0)
        mFieldET.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                selectDate()
            }
        })
    }

    fun fullDivider() {
        // The cast needs the divider's layout params to be this class's LinearLayout.LayoutParams;
        // reassigning them requests a new layout.
        val lp = mDividerView.layoutParams as LayoutParams
        lp.marginStart = 0
        mDividerView.layoutParams = lp
    }

    private fun selectDate() {
        val onDateSetListener = object: DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                // A fresh instance keeps the current time of day; only the date fields are
                // replaced. The month from DatePicker is zero-based like Calendar's, so it passes
                // through unchanged.
                selectedCalendar = Calendar.getInstance()
                selectedCalendar?.set(Calendar.YEAR, year)
                selectedCalendar?.set(Calendar.MONTH, month)
                selectedCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                selectedCalendar?.let { field(DateManager.getDateStrByCalendar(it, "dd/MM/yyyy")) }
            }
        }
        // Opens on the last picked date, else today; e.g. after picking 5 March the dialog reopens
        // on 5 March.
        DatePickerDialog(
            context,
            onDateSetListener,
            if(selectedCalendar == null) Calendar.getInstance().get(Calendar.YEAR) else selectedCalendar!!.get(Calendar.YEAR),
            if(selectedCalendar == null) Calendar.getInstance().get(Calendar.MONTH) else selectedCalendar!!.get(Calendar.MONTH),
            if(selectedCalendar == null) Calendar.getInstance().get(Calendar.DATE) else selectedCalendar!!.get(Calendar.DATE)
        ).apply {
            minCalendar?.let{
                datePicker.minDate = it.timeInMillis
            }
            // The upper bound is the moment the dialog opens, so future dates cannot be picked.
            datePicker.maxDate = Calendar.getInstance().timeInMillis
            show()
        }
    }

    interface EditTextListener {
        fun onRemove(view: LabelEditText)
    }
}
