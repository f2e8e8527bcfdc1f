/*
 * Shows a video banner card in a list. The image height is fixed once, when the holder is built.
 * Each bind loads the thumbnail, shows or hides the title, and makes a tap on the image open the
 * video viewer for that item.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.HomeResponse.Data.ProductBanner.VideoData
import com.welmevan.vmore.screen.VideoViewerActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.utils.toPx
import com.welmevan.vmore.widget.SFProDisplayBoldTextView

class HomeVideoViewHolder(var context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        val mImageLayoutParams = itemView.findViewById<ImageView>(R.id.mImage).layoutParams as FrameLayout.LayoutParams
        // The height is 0.54 of the screen width less 14 (converted by toPx). For example, with a
        // 1080 px screen and toPx returning 42, this gives (1080 - 42) * 0.54 = 560.52, truncated
        // to 560.
        mImageLayoutParams.height = ((ScreenManager.deviceWidthInPx - toPx(14f, context)) * 0.54).toInt()
        itemView.findViewById<ImageView>(R.id.mImage).layoutParams = mImageLayoutParams
    }

    fun bind(data: VideoData?) {
        itemView.findViewById<ImageView>(R.id.mImage).visibility = View.VISIBLE
        ImageManager.loadImageWithUrl(context, data?.imgPath, itemView.findViewById(R.id.mImage), true)

        val name = data?.title

        // The title is hidden when there is no data, no title, or a title that is empty or only
        // whitespace.
        if (data == null || name == null || name.isBlank()) itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).visibility = View.GONE
        else {
            itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).visibility = View.VISIBLE
            itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = LabelManager.getLabel(name)
        }

        // The listener is set again on every bind so a recycled holder opens its current item. The
        // data passed on may be null.
        itemView.findViewById<ImageView>(R.id.mImage).setOnClickListener { VideoViewerActivity.start(context, data) }
    }
}
