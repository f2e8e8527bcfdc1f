/*
 * Inflates a package summary layout and fills its icon, title, description and sub-point text from
 * one package description; hidePanel hides the header section.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ReloadPackageResponse
import com.welmevan.vmore.utils.ImageManager
import kotlinx.android.synthetic.main.package_info_view.view.*

class PackageInfoView : LinearLayout {

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.package_info_view, this, true)
    }
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.package_info_view, this, true)
    }
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.package_info_view, this, true)
    }

    // A null packageInfo is accepted: the safe calls pass a null icon path and null title and
    // sub-point text.
    fun setPackageInfo(packageInfo: ReloadPackageResponse.Data.PackageDescription?, withSpace: Boolean = false) {
        ImageManager.loadImageWithUrl(context, packageInfo?.iconPath, mIconIV, false)
        mTitleTV.text = packageInfo?.title
        // When withSpace is true, one newline is appended, which adds an empty line after the
        // description.
        mDescTV.text = "${packageInfo?.description}${if (withSpace) "\n" else ""}"
        mSubPointTV.text = packageInfo?.fullSubPoint
    }

    fun hidePanel() {
        // GONE removes the header from layout so that it takes no space, unlike INVISIBLE.
        mHeaderPanel.visibility = View.GONE
    }
}
