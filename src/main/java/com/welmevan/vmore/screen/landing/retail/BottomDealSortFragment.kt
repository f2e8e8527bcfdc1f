package com.welmevan.vmore.screen.landing.retail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevan.vmore.R
import com.welmevan.vmore.listener.BottomSortFragmentListener
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.SortRadioButton

/**
 * Sort sheet of the deal lists: one radio per sort option the listing returned, titled by the
 * option's title. The chosen option's id is the sort key sent to applySort; sortType preselects
 * the option with that id.
 */
@SuppressLint("UseRequireInsteadOfGet")
class BottomDealSortFragment(
    val sortItemList: List<DealListingResponse.Data.Sort>?,
    val listener: BottomSortFragmentListener?,
    val sortType: String?
) : BottomSheetDialogFragment(), RadioGroup.OnCheckedChangeListener {

    // View id of each radio, in the order of sortItemList.
    private val radioIdList = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.fragment_bottom_deal_sort, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel("sort_by")

        val radioGroup = requireView().findViewById<RadioGroup>(R.id.mSortRG)
        radioIdList.clear()
        sortItemList?.forEach { sort ->
            val radioButton = SortRadioButton(requireContext()).apply {
                title(sort.title)
                id(View.generateViewId())
            }
            radioGroup.addView(radioButton)
            radioIdList.add(radioButton.id)
        }

        // Preselects the current sort before the listener is attached, so restoring it never fires
        // applySort.
        val selectedIndex = sortItemList?.indexOfFirst { it.id == sortType } ?: -1
        if (selectedIndex >= 0) {
            radioGroup.check(radioIdList[selectedIndex])
        }

        radioGroup.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val index = radioIdList.indexOf(checkedId)
        if (index >= 0) {
            listener?.applySort(sortItemList?.get(index)?.id)
        }

        // Dismisses half a second later, leaving the new selection briefly visible.
        Handler().postDelayed({
            dismissAllowingStateLoss()
        }, 500)
    }
}
