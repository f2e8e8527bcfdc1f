/*
 * Nearby tab of the deal listing, built on DealListFragment. Its filter options come from the
 * cached nearby category list, and its sort panel is gated by MainActivity's positionStatus and
 * the cached user coordinate. Sorting goes through the presenter's sortByLocation. Direction taps
 * open navigation directly for a single outlet or an outlet bottom sheet for several. The
 * shouldPop and shouldAskAgain pair decides whether a denied location permission is requested
 * again when the fragment resumes.
 */
package com.welmevan.vmore.screen.landing.deal.nearby

import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.base.BaseFragment
import com.welmevan.vmore.dialog.DualButtonDialog
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.ProductListingType
import com.welmevan.vmore.listener.BottomSortFragmentListener
import com.welmevan.vmore.model.response.DealListingResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.screen.landing.deal.online.DealListFragment
import com.welmevan.vmore.screen.landing.deal.online.DealViewerActivity
import com.welmevan.vmore.screen.landing.retail.BottomDealSortFragment
import com.welmevan.vmore.screen.landing.retail.RetailListFragment
import com.welmevan.vmore.utils.CalcManager
import com.welmevan.vmore.utils.LabelManager.getLabel
import com.welmevan.vmore.viewholder.holder.RedemptionVmoreProduct
import com.obrafen.wkdialog.BaseDualButtonListener
import com.obrafen.wkdialog.BaseSingleButtonListener

class DealNearbyFragment : DealListFragment(), BottomSortFragmentListener {

    /**
     * Variable
     */
    override val filterModel = RetailListFragment.FilterModel("VD_NB_ALL")
    /**
     * While true, the next onResume with a denied permission requests it and then clears this
     * flag.
     */
    private var shouldPop = true
    /**
     * onResume resets this to false, and onPause re-arms shouldPop only while it is true, so the
     * permission is asked for again only if other code sets it to true after a request.
     */
    var shouldAskAgain = false

    /**
     * Override Method
     */
    override fun setupView() {
        super.setupView()

        /** sort option */
        view!!.findViewById<RelativeLayout>(R.id.mSortPanel).setOnClickListener {
            // Any other status, or null when the context is not a MainActivity, leaves the tap
            // with no effect.
            when ((context as? MainActivity)?.positionStatus) {
                "extra_positioning_completed" -> {
                    // Positioning has finished but no coordinate is cached, so the timeout dialog
                    // is shown instead of the sort sheet.
                    openBottomDealSortFragment(Runnable {
                        timeoutCoordinateDialog()
                    })
                }
                "extra_under_positioning" -> {
                    // Positioning is still running, so a null coordinate only shows the "getting
                    // coordinate" toast.
                    openBottomDealSortFragment(Runnable {
                        emptyCoordinateDialog()
                    })
                }
                "extra_permission_denied" -> {
                    noPositionPermissionDialog()
                }
                "extra_provider_disabled" -> {
                    noPositionServiceDialog()
                }
            }
        }
    }

    /**
     * Appends the cached nearby options to the inherited list; a null cache adds nothing.
     */
    override fun setupFilterOptionList() {
        CacheManager.filterNearbyCategoryList?.let { list ->
            list.forEach { option ->
                optionItemList.add(option)
            }
        }
    }

    override fun firstLaunchEvent() {
        super.firstLaunchEvent()
        /** config category panel */
        CacheManager.filterNearbyCategoryList?.let { list ->
            if (list.size < 2) {
                // With 0 or 1 category options the panel and its divider are hidden; a null list
                // leaves them visible.
                view!!.findViewById<RelativeLayout>(R.id.mCategoryPanel).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.mDivider).visibility = View.GONE
            }
        }
    }

    override fun showList(productList: List<RedemptionVmoreProduct>) {
        super.showList(productList)
        noMoreData()
    }

    /**
     * Locating starts only when positioning reports completed but no coordinate is cached. The
     * refresh below runs at once and does not wait for locating to finish.
     */
    override fun onRefresh() {
        /** start coordinate */
        if (CacheManager.userCoordinate == null &&
            (context as? MainActivity)?.positionStatus == "extra_positioning_completed"
        ) {
            (context as? MainActivity)?.startLocating()
        }
        super.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        /** re-check permission */
        when ((context as? MainActivity)?.positionStatus) {
            "extra_provider_disabled" -> {
                // Shown on every resume for as long as the location provider stays disabled.
                noPositionServiceDialog()
            }
            "extra_permission_denied" -> {
                // Example: the first resume while denied requests permission and sets shouldPop to
                // false, so later resumes skip the request unless onPause re-arms it.
                if (shouldPop) {
                    shouldPop = false
                    shouldAskAgain = false
                    (context as? MainActivity)?.requestLocationPermission()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (shouldAskAgain) {
            shouldPop = true
        }
    }

    override fun onProductSelected(redemptionVmoreProduct: RedemptionVmoreProduct?) {
        // Products that are not deals are ignored.
        val product = redemptionVmoreProduct as? DealListingResponse.Data.Deal
        product?.let {
            DealViewerActivity.start(context, it, null)
        }
    }

    override fun onExternalDirect(redemptionVmoreProduct: RedemptionVmoreProduct?) {
        when {
            redemptionVmoreProduct is DealListingResponse.Data.Deal -> {
                if (redemptionVmoreProduct.isOutletNotEmpty()) {
                    /** more than one outlet */
                    if (CalcManager.compareGreater(redemptionVmoreProduct.getOutletSize, "1")) {
                        /** open outlet list */
                        BottomNearbyOutletFragment(redemptionVmoreProduct.locations).show(
                            childFragmentManager,
                            ""
                        )
                    } else {
                        /** open direct  */
                        (context as? BaseActivity)?.openNaviApp(
                            redemptionVmoreProduct.locations?.get(
                                0
                            )?.lat,
                            redemptionVmoreProduct.locations?.get(0)?.lng
                        )
                    }
                }
            }
        }
    }

    override fun applySort(sort: String?) {
        // The stored code is also passed to BottomDealSortFragment as the current choice the next
        // time the sheet opens.
        filterModel.sortOptionCode = sort
        // The adapter is cleared first so the sorted results from sortByLocation are not appended
        // after the old rows.
        redemptionVmoreProductAdapter.clear()
        presenter.sortByLocation(filterModel)
    }

    /**
     * Dialog
     */
    fun openBottomDealSortFragment(nullCoordinateDialog: Runnable?) {
        // Without a cached coordinate the caller's fallback runs in place of the sort sheet; a
        // null fallback means nothing happens.
        if (CacheManager.userCoordinate == null) {
            nullCoordinateDialog?.run()
        } else {
            BottomDealSortFragment(sortItemList, this, filterModel.sortOptionCode).show(
                childFragmentManager,
                ""
            )
        }
    }

    /** permission dialog */
    fun noPositionPermissionDialog() {
        DualButtonDialog(context)
            .left(getLabel("cancel"))
            .right(getLabel("go_to_settings"))
            .listener(object : BaseDualButtonListener {
                // This opens the app's settings, where the permission can be granted, whereas the
                // service dialog below opens the location intent. The left button of both dialogs
                // does nothing.
                override fun onRight() {
                    (context as? BaseActivity)?.openAppSetting()
                }

                override fun onLeft() {

                }
            })
            .title(getLabel("location_services_is_disabled"))
            .message(getLabel("please_turn_on_location_services"))
            .show()
    }

    /** disable service dialog */
    fun noPositionServiceDialog() {
        DualButtonDialog(context)
            .left(getLabel("cancel"))
            .right(getLabel("go_to_settings"))
            .listener(object : BaseDualButtonListener {
                override fun onRight() {
                    (context as? BaseActivity)?.openLocationIntent()
                }

                override fun onLeft() {

                }
            })
            .title(getLabel("location_services_is_disabled"))
            .message(getLabel("please_turn_on_location_services"))
            .show()
    }

    /** position task timeout dialog */
    fun timeoutCoordinateDialog() {
        SingleButtonDialog(context)
            .error()
            .action(getLabel("ok"))
            .listener(object : BaseSingleButtonListener {
                // The listener is empty, so the button takes no further action.
                override fun onAction() {

                }
            })
            .title(getLabel("error"))
            .message(getLabel("gps_signal_not_found"))
            .show()
    }

    /** empty coordinate dialog */
    fun emptyCoordinateDialog() {
        Toast.makeText(context, getLabel("gps_getting_coordinate"), Toast.LENGTH_SHORT).show()
    }

    /**
     * init class
     */

    companion object {

        fun newInstance(
            type: ProductListingType,
            parentFragment: BaseFragment?
        ): DealNearbyFragment {
            // Fields are set in apply after construction; the tab label comes from the "nearby"
            // label with all four numeric TabInfo values at 0.
            return DealNearbyFragment().apply {
                this.type = type
                this.parentFragment = parentFragment
                this.tabInfo = BaseFragment.TabInfo(getLabel("nearby"), 0, 0, 0, 0)
            }
        }
    }

}
