/*
 * Shows one selectable package row with its name, an optional discount label and a checkbox.
 * setupPackage stores the package so that code holding this view can read it alongside isChecked.
 * onCheckedChanged wraps a lambda into a checkbox listener that passes this whole view rather than
 * the inner CompoundButton.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RelativeLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.VMoreProInfoResponse.Data.Package
import kotlinx.android.synthetic.main.package_view.view.*

class PackageView : RelativeLayout {

    // Holds the last wrapper built by onCheckedChanged; assigning it directly does not attach
    // anything to the checkbox.
    var checkedListener: CompoundButton.OnCheckedChangeListener? = null
    var packageItem: Package? = null

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.package_view, this, true)
    }
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.package_view, this, true)
    }
    constructor(context: Context?, attributeSet: AttributeSet?, defStyle:Int) : super(context, attributeSet, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.package_view, this, true)
    }

    fun setupPackage(packageItem: Package?) {
        // The package is kept so that a change listener receiving this view can read which package
        // it stands for.
        this.packageItem = packageItem

        mTitleTV.text = packageItem?.name

        mOffTV.text = packageItem?.discountInfo
        // The label is hidden when the discount text is null, empty or whitespace, so no empty
        // badge is shown.
        mOffTV.visibility = if (packageItem?.discountInfo.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setCheck(check: Boolean) {
        // Setting the state in code still runs the checked-change listener whenever the state
        // actually changes.
        mCheckBox.isChecked = check
    }

    // Each call replaces the checkbox's previous listener.
    fun onCheckedChanged(changeListener: (View, isChecked: Boolean) -> Unit) {
        checkedListener = object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                changeListener.invoke(this@PackageView, isChecked)
            }
        }

        mCheckBox.setOnCheckedChangeListener(checkedListener)
    }

    // Read live from the checkbox, so it reflects both user taps and setCheck.
    val isChecked get() = mCheckBox.isChecked
}
