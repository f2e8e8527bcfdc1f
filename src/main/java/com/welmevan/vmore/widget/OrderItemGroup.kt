/*
 * Builds a form group of a date picker, a read-only merchant field and one or more order number
 * fields, and reads their values back. Every order field, starting with mBottomField, is tracked
 * in labelTextList. addOrderField appends to that list, and each added field's remove callback
 * takes its own entry out. getOrderList and clearFieldNotMeetCriteria walk the same list. The date
 * field gets its click handling only when selectionListener is assigned, which can only happen
 * after construction has inflated the layout.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.daimajia.androidanimations.library.Techniques
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.DateManager
import com.welmevan.vmore.utils.LabelManager.getLabel
import com.welmevan.vmore.utils.TransitionManager
import com.welmevan.vmore.utils.exists
import kotlinx.android.synthetic.main.order_item_group.view.*

class OrderItemGroup : LinearLayout {

    // Order fields in the order they were added, with mBottomField first; the divider logic and
    // both read methods use only this list.
    val labelTextList = mutableListOf<LabelEditText>()

    constructor(context: Context) : super(context) {
        initializeViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initializeViews()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initializeViews()
    }

    private fun initializeViews() {
        // Attaching to this makes the layout's children part of this group, and the synthetic
        // mTopField, mBottomField and mContainerLL references only resolve after this call.
        LayoutInflater.from(context).inflate(R.layout.order_item_group, this, true)

        mTopField.label(getLabel("date_purchased*"))
        mTopField.dateSelection()

        mTitleField.label(getLabel("b4p_merchant"))
        mTitleField.field(context.getString(R.string.qoo10))
        // The merchant value comes from a fixed string resource and is disabled so the user cannot
        // edit it.
        mTitleField.disable()

        mBottomField.setup(getLabel("order_no*"), true)
        mBottomField.isNumber()
        mBottomField.hint(getLabel("order_no_placeholder"))
        // Registering the built-in field here lets getOrderList and the divider handling treat it
        // like any added field.
        labelTextList.add(mBottomField)
    }

    var selectionListener: OnClickListener? = null
        set(value) {
            field = value

            // The new value is passed on each time it is set, including null.
            mTopField.selection(selectionListener)
        }

    // Adds a new order field set up like mBottomField, animates it in, and turns on the divider of
    // every earlier field, leaving the new last field as it is. For example, with mBottomField and
    // one added field, a second add shows dividers on both earlier fields.
    fun addOrderField() {
        val itemLabel = LabelEditText(context)
        itemLabel.setup(getLabel("order_no*"), true)
        itemLabel.isNumber()
        itemLabel.hint(getLabel("order_no_placeholder"))
        labelTextList.add(itemLabel)

        mContainerLL.addView(itemLabel)

        TransitionManager.expandPanel(itemLabel, Techniques.ZoomInDown)

        labelTextList.forEach {
            if (it != itemLabel) {
                it.showDivider()
            }
        }

        itemLabel.editTextListener = object : LabelEditText.EditTextListener {
            override fun onRemove(view: LabelEditText) {
                // The entry leaves the list at once, so later reads skip it, while the view stays
                // in mContainerLL until the collapse animation ends.
                labelTextList.remove(view)

                TransitionManager.collapsePanel(view, Techniques.SlideOutRight, object : TransitionManager.TransitionListener {
                    override fun onAnimationEnd() {
                        mContainerLL.removeView(view)
                    }
                })

                // Every remaining field shows its divider except the last one
                labelTextList.forEachIndexed { index, labelEditText ->
                    if (labelTextList.size == 1) {
                        // When only one field remains, the divider that is hidden is
                        // mBottomField's.
                        mBottomField.hideDivider()
                    } else {
                        labelEditText.showDivider()

                        // With three fields left, indices 0 and 1 keep their dividers and index 2
                        // has its divider hidden.
                        if (index == labelTextList.size - 1) {
                            labelEditText.hideDivider()
                        }
                    }
                }
            }
        }
    }

    // Returns null while the date text is blank; otherwise it formats selectedCalendar as
    // yyyy-MM-dd. The !! relies on selectedCalendar being set whenever the text is not blank.
    fun getPurchasedDate(): String? {
        if (mTopField.field().isNullOrBlank())
            return null
        return DateManager.getDateStrByCalendar(mTopField.selectedCalendar!!, "yyyy-MM-dd")
    }

    // Collects non-blank values in list order and skips blank ones, so the result is an empty list
    // when nothing is filled in.
    fun getOrderList(): List<String> {
        val result = arrayListOf<String>()

        labelTextList.forEach {
            if (!it.field().isNullOrBlank())
                result.add(it.field())
        }

        return result
    }

    /**
     * Remove text if it doesn't meet the criteria
     *
     * @param criteria  Orders that meet the criteria
     */
    fun clearFieldNotMeetCriteria(criteria: List<String>?) {
        // A null criteria list leaves every field unchanged; otherwise any field whose text
        // criteria.exists rejects is emptied.
        labelTextList.forEach {
            if (criteria != null && !criteria.exists(it.field())) {
                it.field("")
            }
        }
    }
}
