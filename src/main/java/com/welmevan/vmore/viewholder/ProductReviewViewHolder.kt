/*
 * Binds one review into a RecyclerView row: the nickname, the review text, the star rating and up
 * to three thumbnails loaded through ImageManager. The init block looks up the three image views
 * once and keeps them in imageList in a fixed order, so bind can fill them by the index of each
 * image path. Tapping any thumbnail opens ImageViewerActivity with the whole path list of the
 * review bound at that moment.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ReviewListResponse
import com.welmevan.vmore.screen.ImageViewerActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.widget.RateBox
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.imageview.SquareImageView

class ProductReviewViewHolder(
        val context: Context?,
        itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the thumbnails in slot order 1, 2, 3, so the path at index i of imgPath goes to slot
     * i.
     */
    val imageList: MutableList<ImageView> = ArrayList()

    init {
        itemView.findViewById<SquareImageView>(R.id.mImage1IV).also {
            imageList.add(it)
        }

        itemView.findViewById<SquareImageView>(R.id.mImage2IV).also {
            imageList.add(it)
        }

        itemView.findViewById<SquareImageView>(R.id.mImage3IV).also {
            imageList.add(it)
        }

    }

    /**
     * A null review gives null text and a null rating, and no image is loaded, so all three slots
     * stay cleared. The click listeners are set again on every bind so that they capture the
     * review currently shown.
     */
    fun bind(review: ReviewListResponse.Data.ReviewItem?) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).apply {
            text = review?.nickName
        }

        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mMessageTV).apply {
            text = review?.review
        }

        itemView.findViewById<RateBox>(R.id.mRB).apply {
            setRate(review?.rating)
        }

        // Throws IndexOutOfBounds if imgPath has more than three entries, since imageList has
        // three slots; every slot is cleared first, so slots beyond the path count stay empty.
        imageList.forEach { it.setImageDrawable(null) }
        review?.imgPath?.forEachIndexed { index, pathStr ->
            ImageManager.loadImageWithUrl(context, pathStr, imageList[index], true)
        }

        itemView.findViewById<SquareImageView>(R.id.mImage1IV).setOnClickListener {
            ImageViewerActivity.start(context, review?.imgPath)
        }

        itemView.findViewById<SquareImageView>(R.id.mImage2IV).setOnClickListener {
            ImageViewerActivity.start(context, review?.imgPath)
        }

        itemView.findViewById<SquareImageView>(R.id.mImage3IV).setOnClickListener {
            ImageViewerActivity.start(context, review?.imgPath)
        }
    }
}
