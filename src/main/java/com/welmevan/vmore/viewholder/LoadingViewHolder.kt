/*
 * Tints the loading spinner: bind takes a color resource id, resolves it through the context, and
 * does nothing when the context or its resources are null.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.welmevan.vmore.R

class LoadingViewHolder(var mContext: Context?, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    fun bind(color: Int) {
        val theColor = mContext?.resources?.getColor(color) ?: return
        itemView.findViewById<SpinKitView>(R.id.mSpinKit).setColor(theColor)
    }
}
