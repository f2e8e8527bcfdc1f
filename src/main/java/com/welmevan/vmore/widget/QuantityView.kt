/*
 * Shows a counter between a plus and a minus control, keeping the count only as the text of
 * mQuantityTV. One of the two layout methods must run first. It inflates the children, binds them,
 * wires their clicks to add and minus, and resets the text to 1. add and minus parse that text,
 * apply the cap or the floor of 1, write the new value and then report it to quantityListener.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.welmevan.vmore.R

/**
 * Plus/minus counter. No layout is inflated until useStandardLayout or useAlternativeLayout is
 * called, so the child fields stay null until then and every access is null-safe.
 */
class QuantityView: LinearLayout {

    var mAddIV: RelativeLayout? = null
    var mMinusIV: RelativeLayout? = null
    var mQuantityTV: TextView? = null
    var quantityListener: QuantityListener? = null
    /**
     * Upper bound for add, enforced only while allowProceed is false; with the defaults of 0 and
     * true the count has no upper limit.
     */
    var maximunAvailable: Int = 0
    var allowProceed: Boolean = true

    constructor(context: Context?): super(context) {}

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {}

    /**
     * Must run before add, minus or getQuantity are used, since they read the count from the text
     * view bound here.
     */
    fun useStandardLayout() {
        LayoutInflater.from(context).inflate(R.layout.quantity_view, this, true)

        // The safe casts leave a field null when the id is missing or names another view type, and
        // the ?. calls below then skip it.
        this.mAddIV = findViewById<View>(R.id.mAddIV) as? RelativeLayout
        this.mMinusIV = findViewById<View>(R.id.mMinusIV) as? RelativeLayout
        this.mQuantityTV = findViewById<View>(com.nobledigital.vmore.R.id.mQuantityTV) as? TextView

        this.mAddIV?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                this@QuantityView.add()
            }
        })
        this.mMinusIV?.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view: View?) {
                this@QuantityView.minus()
            }
        })

        // Every fresh layout starts at 1 without notifying quantityListener.
        this.quantity(1)
    }

    /**
     * Same wiring as useStandardLayout but over the alternative layout, which must carry the same
     * view ids.
     */
    fun useAlternativeLayout() {
        LayoutInflater.from(context).inflate(R.layout.alternative_quantity_view, this, true)

        this.mAddIV = findViewById<View>(R.id.mAddIV) as? RelativeLayout
        this.mMinusIV = findViewById<View>(R.id.mMinusIV) as? RelativeLayout
        this.mQuantityTV = findViewById<View>(com.nobledigital.vmore.R.id.mQuantityTV) as? TextView

        this.mAddIV?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                this@QuantityView.add()
            }
        })
        this.mMinusIV?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                this@QuantityView.minus()
            }
        })

        this.quantity(1)
    }

    /**
     * Writes the value as text with no check against the floor or the cap; a null argument is
     * written as the string null.
     */
    fun quantity(quantity: Int?) {
        this.mQuantityTV?.text = quantity.toString()
    }

    fun add() {
        // The text must hold a decimal integer for toInt to succeed.
        val quantity = this.mQuantityTV?.text.toString().toInt()
        // Example: with maximunAvailable 3 and allowProceed false, a count of 3 stays put and a
        // count of 2 becomes 3; with allowProceed true the cap is ignored.
        if(quantity >= this.maximunAvailable && !this.allowProceed) { return }
        val newQuantity = quantity + 1
        this.mQuantityTV?.text = newQuantity.toString()
        // Listeners hear isAdd first, then onQuantity with the new count as a string.
        quantityListener?.isAdd()
        quantityListener?.onQuantity(newQuantity.toString())
    }

    fun minus() {
        val quantity = this.mQuantityTV?.text.toString().toInt()
        // The floor is 1: a count of 2 drops to 1 and fires isReduce, then onQuantity("1"); at 1
        // or below it returns with no callback.
        if(quantity <= 1) { return }
        val newQuantity = quantity - 1
        this.mQuantityTV?.text = newQuantity.toString()
        quantityListener?.isReduce()
        quantityListener?.onQuantity(newQuantity.toString())
    }

    /**
     * The new cap applies from the next add on and does not clamp the count already shown.
     */
    fun setMaximize(maxquantity: Int, allow: Boolean) {
        this.maximunAvailable = maxquantity
        this.allowProceed = allow
    }

    fun getQuantity(): String {
        // Before a layout method has run, the text view is null and this returns the string null.
        return this.mQuantityTV?.text.toString()
    }

    /**
     * Fired only by add and minus, never by quantity or the layout methods.
     */
    interface QuantityListener {
        fun isAdd()
        fun isReduce()
        fun onQuantity(quantity: String)
    }
}
