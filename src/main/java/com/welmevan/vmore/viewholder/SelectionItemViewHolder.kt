/*
 * Shows one entry of a selection list and sends taps back to the owning SelectionAdapter by
 * assigning its selectedItem. The title depends on the item's concrete type: language and country
 * entries are looked up through LabelManager as label keys, while state and city names are shown
 * as given.
 */
package com.welmevan.vmore.viewholder

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.SelectionAdapter
import com.welmevan.vmore.model.response.CityResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.model.response.StateResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.viewholder.holder.SelectionItem
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class SelectionItemViewHolder(var selectionAdapter: SelectionAdapter, itemView: View): RecyclerView.ViewHolder(itemView) {
    fun bind(selectionItem : SelectionItem?) {
        if(selectionItem is LanguageResponse.Data.Language) {
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel(selectionItem.longDesc)
        } else if (selectionItem is CountryResponse.Data.Country) {
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel(selectionItem.name)
        } else if (selectionItem is StateResponse.Data) {
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = selectionItem.name
        } else if (selectionItem is CityResponse.Data) {
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = selectionItem.name
        }

        // A null item, or an itemSelected of false or null, hides the tick with GONE, so it takes
        // no space.
        if(selectionItem?.itemSelected == true) {
            itemView.findViewById<ImageView>(R.id.mTickIV).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.mTickIV).visibility = View.GONE
        }

        // A tap only hands this item, which may be null, to the adapter. The holder does not
        // change the tick itself.
        itemView.setOnClickListener {
            selectionAdapter.selectedItem = selectionItem
        }
    }
}
