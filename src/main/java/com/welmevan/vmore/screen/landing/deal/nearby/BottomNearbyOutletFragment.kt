/*
 * Shows a deal's outlet locations in a bottom sheet and, when one is tapped, sends its coordinates
 * to the host activity's navigation opener and closes the sheet. The list comes in through the
 * constructor and is given to the adapter in onViewCreated, with this fragment as the adapter's
 * listener, so taps come back through onItemClick.
 */
package com.welmevan.vmore.screen.landing.deal.nearby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.NearbyOutletAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.utils.LabelManager.getLabel
import kotlinx.android.synthetic.main.fragment_bottom_outlet.*

class BottomNearbyOutletFragment(val outletList: List<DealListingResponse.Data.Deal.Locations>? = null) :
    BottomSheetDialogFragment(),
    NearbyOutletAdapter.NearbyOutletAdapterListener {

    var adapter: NearbyOutletAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here in onCreate because a dialog fragment's style must be set before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LayoutInflater.from(context).inflate(
        R.layout.fragment_bottom_outlet,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** init title */
        mTitleTV.text = getLabel("choose_outlet")

        /** init list filter */
        mFilterRV.layoutManager = LinearLayoutManager(context)
        // Passing this as the listener is what routes row taps to onItemClick below.
        adapter = NearbyOutletAdapter(context, this)
        mFilterRV.adapter = adapter
        adapter?.setList(outletList)
    }

    // If the context is not a BaseActivity nothing opens, but the sheet is still dismissed.
    override fun onItemClick(item: DealListingResponse.Data.Deal.Locations?) {
        (context as? BaseActivity)?.openNaviApp(item?.lat, item?.lng)
        dismiss()
    }
}
