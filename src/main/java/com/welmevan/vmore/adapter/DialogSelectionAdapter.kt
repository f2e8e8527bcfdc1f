/*
 * Builds the rows of a selection dialog's list, choosing the row layout from each item's runtime
 * class. Language and country entries share the plain selection row, country-code entries get a
 * row of their own, and every other item is left to the base adapter. Binding checks the holder's
 * class and hands it the item at that position, the isLastItem flag and the listener. The dialog
 * and listener given at construction are shared by every holder this adapter creates.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.dialog.SelectionDialog
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.viewholder.DialogCountryCodeSelectionItemViewHolder
import com.welmevan.vmore.viewholder.DialogSelectionItemViewHolder

class DialogSelectionAdapter<T>(
    mContext: Context?,
    var selectionDialog: SelectionDialog<T>,
    var dialogSelectionAdapterListener: DialogSelectionAdapterListener<T>
) : BaseAdapter<T>(mContext) {

    /**
     * The view type comes from getItemViewType, and each layout is inflated with attachToRoot
     * false because RecyclerView attaches the view itself; only the country-code holder also
     * receives the context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                DialogSelectionItemViewHolder(
                    selectionDialog,
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_dialog_selection_item, parent, false)
                )
            }
            TYPE_COUNTRY_CODE_ITEM -> {
                DialogCountryCodeSelectionItemViewHolder(
                    mContext,
                    selectionDialog,
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_dialog_country_code_selectiom, parent, false)
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Generic arguments are erased at runtime, so the class check uses a star projection and
        // the cast to T is unchecked; a holder of neither class gets no bind call here.
        if (holder is DialogSelectionItemViewHolder<*>) {
            (holder as DialogSelectionItemViewHolder<T>).bind(getItem(position), isLastItem(position), dialogSelectionAdapterListener)
        } else if (holder is DialogCountryCodeSelectionItemViewHolder<*>) {
            (holder as DialogCountryCodeSelectionItemViewHolder<T>).bind(getItem(position), isLastItem(position), dialogSelectionAdapterListener)
        }
    }

    /**
     * For example, a CountryCodeResponse.CountryCode item yields 2, so onCreateViewHolder builds
     * the country-code holder, while a Language or Country item yields 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is LanguageResponse.Data.Language,
            is CountryResponse.Data.Country -> TYPE_ITEM
            is CountryCodeResponse.CountryCode -> TYPE_COUNTRY_CODE_ITEM
            else -> super.getItemViewType(position)
        }
    }

    companion object {
        /**
         * These values must not clash with any view type the base adapter returns, or its rows
         * would get the wrong holder.
         */
        private const val TYPE_ITEM = 1
        private const val TYPE_COUNTRY_CODE_ITEM = 2
    }

    /**
     * This one listener instance is passed to every holder on bind, so it receives selections from
     * all rows.
     */
    interface DialogSelectionAdapterListener<T> {
        fun onItemSelected(selectionItem: T)
    }
}
