/*
 * Shows a five-star rating whose value is kept as a numeric string in rate; each assignment to
 * rate notifies updateListener and repaints the stars. The constructors inflate the layout and
 * collect the five star images in order. The rate setter indexes that list, so it must be filled
 * before rate is assigned. Setting editable to true resets the rating to 0 and lets touches pick a
 * rating from the finger's horizontal position.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.welmevan.vmore.R

class RateBox: LinearLayout, View.OnTouchListener {

    val TOTAL_RATE: Int = 5
    var imageViews: MutableList<ImageView> = mutableListOf()
    /**
     * The initializer stores "0" in the backing field without running the setter, so the stars are
     * first painted on the first assignment.
     */
    var rate: String? = "0"
    set(value) {
        field = value
        // The listener is told before the stars are repainted, and it receives the string as
        // given, not the parsed number.
        this.updateListener?.onUpdate(this.rate)
        // Null counts as 0, and a non-numeric string makes toInt throw. Example: "3" fills stars 1
        // to 3 and leaves 4 and 5 at the default image; a value above 5 fills all five, and a
        // negative one fills none.
        val rate = field?.toInt() ?: 0
        for(index in 0 until TOTAL_RATE) {
            if(index < rate) {
                this.imageViews[index].setImageResource(R.mipmap.rating_star)
            } else {
                this.imageViews[index].setImageResource(R.mipmap.rating_default)
            }
        }
    }
    var editable = false
    set(value) {
        // Only true has an effect: it clears the rating to 0, which notifies the listener, and
        // makes this view its own touch listener; false changes nothing.
        if(value) {
            this.rate = "0"
            setOnTouchListener(this)
        }
    }
    var updateListener: UpdateListener? = null
    // Java-style forms its callers use; @JvmName keeps them apart from the property accessors
    @JvmName("setRateCall") fun setRate(value: String?) { rate = value }
    @JvmName("getRateCall") fun getRate() = rate
    @JvmName("setEditableCall") fun setEditable(value: Boolean) { editable = value }
    @JvmName("setUpdateListenerCall") fun setUpdateListener(value: UpdateListener?) { updateListener = value }

    constructor(context: Context?): super(context) {
        initializeView()
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        initializeView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        initializeView()
    }

    /**
     * Runs from every constructor after the property initializers, so imageViews already exists;
     * the adds must stay in star order because the rate setter maps list index to star position.
     */
    private fun initializeView() {
        LayoutInflater.from(context).inflate(R.layout.rate_box, this, true)

        this.imageViews.add(findViewById(R.id.mStar1IV) as ImageView)
        this.imageViews.add(findViewById(R.id.mStar2IV) as ImageView)
        this.imageViews.add(findViewById(R.id.mStar3IV) as ImageView)
        this.imageViews.add(findViewById(R.id.mStar4IV) as ImageView)
        this.imageViews.add(findViewById(R.id.mStar5IV) as ImageView)
    }

    /**
     * Handles every touch action, not just the first press, so dragging moves the rating;
     * returning true keeps the rest of the gesture coming to this view.
     */
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val x = event?.x?.toInt()
        val y = event?.y?.toInt()

        if(x != null && x < getWidth()) {
            // The width is split into six slots, giving ratings 0 to 5
            val rate = x / (width / 6)
            // Example: a width of 600 gives slots of 100 px, so x 250 yields 2 and x 599 yields 5.
            // With a width of 605 the slot is still 100, so x 604 yields 6 and this check drops
            // it. Negative x from a drag to the left is dropped too, except -1 to -99, which
            // divide to 0.
            if(rate >= 0 && this.TOTAL_RATE >= rate) {
                this.rate = rate.toString()
            }
        }
        return true
    }

    /**
     * Receives every rate assignment, including the reset to 0 made by editable.
     */
    interface UpdateListener {
        fun onUpdate(rate: String?)
    }
}
