/*
 * A title row that inflates title_seemore_view into itself and sets its see-more text from
 * LabelManager once, at construction. Two setup overloads fill in the title and an icon, taken
 * either from a drawable resource id or from a URL.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import kotlinx.android.synthetic.main.title_seemore_view.view.*

class TitleSeeMoreView : LinearLayout {
    constructor(context: Context?):super(context) {
        initializeViews()
    }
    constructor(context: Context?, attrs: AttributeSet?):super(context, attrs) {
        initializeViews()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        initializeViews()
    }
    private fun initializeViews() {
        LayoutInflater.from(context).inflate(R.layout.title_seemore_view, this, true)
        mMoreTV.setText(LabelManager.getLabel("see_more"))
    }

    fun setup(title:String?, icon:Int) {
        mTitleTV.setText(title)
        // A resource id of 0 means no icon, so the image view is removed from layout instead of
        // being left blank.
        if (icon != 0)
            mIconIV.setImageResource(icon)
        else
            mIconIV.visibility = View.GONE
    }

    fun setup(title:String?, iconUrl:String?) {
        mTitleTV.setText(title)
        // The URL goes to ImageManager without any check, and the icon's visibility is not changed
        // here.
        ImageManager.loadImageWithUrl(context, iconUrl, mIconIV, false)
    }
}
