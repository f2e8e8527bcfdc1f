/*
 * Binds a related products section: a title and a horizontal RecyclerView filled by a
 * RelatedProductAdapter. The adapter and its layout manager are rebuilt on each bind and given the
 * list, whether it is null or not.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.RelatedProductAdapter
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.RelatedProductList
import com.welmevan.vmore.widget.SFProDisplayBoldTextView

class RelatedProductListViewHolder(var context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {

  fun bind(relatedProductList: RelatedProductList?) {
    itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).text = LabelManager.getLabel("related_products")
    if (relatedProductList != null) {
      val productList = relatedProductList.productList
      // The title is hidden only for a present but empty list; a null holder or a null list keeps
      // it, and no branch makes it visible again.
      if (productList != null && productList.size == 0) {
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mTitleTV).visibility = View.GONE
      }
    }
    val adapter = RelatedProductAdapter(context)
    itemView.findViewById<RecyclerView>(R.id.mProductRV).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    itemView.findViewById<RecyclerView>(R.id.mProductRV).adapter = adapter
    adapter.setList(relatedProductList?.productList)
  }
}
