/*
 * Reuses the retail bottom-sheet filter but replaces its apply action. Once the parent has built
 * the view, tapping the panel sends only the selected category to the listener, with null for the
 * other two filter values, and then closes the sheet.
 */
package com.welmevan.vmore.screen.landing.deal.online

import android.os.Bundle
import android.view.View

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ProductCategoryResponse
import com.welmevan.vmore.screen.landing.retail.BottomFilterFragment
import com.welmevan.vmore.widget.ActionPanel

class BottomDealFilterFragment(
    optionItemList: MutableList<ProductCategoryResponse.Data>?,
    bottomFilterFragmentListener: BottomFilterFragmentListener?
) :
    BottomFilterFragment(optionItemList, bottomFilterFragmentListener) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ActionPanel>(R.id.mViewPanel).clickAction(object : View.OnClickListener{
            override fun onClick(clickedView: View?) {
                // find takes the first item flagged as selected, so with no selection or a null
                // list getSelectedCategory is given null.
                bottomFilterFragmentListener?.applyFilter(getSelectedCategory(optionItemList?.find { it.isSelected }), null, null)
                dismiss()
            }
        })
    }
}
