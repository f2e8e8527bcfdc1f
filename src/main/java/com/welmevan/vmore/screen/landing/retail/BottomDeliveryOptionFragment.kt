/*
 * Bottom sheet offering the two delivery types, built in onViewCreated and reporting the user's
 * pick to the listener passed in. The buttons' labels come from LabelManager, keyed by each
 * DeliveryType's title; availability flags enable or disable them, and deliveryType decides which
 * starts checked. Listeners are attached last, so only the user's later taps reach
 * onCheckedChanged, which forwards the choice and schedules the dismissal.
 */
package com.welmevan.vmore.screen.landing.retail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmevan.vmore.R
import com.welmevan.vmore.enum_.DeliveryType
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

/**
 * Delivery option sheet of the checkout: delivery or self collect, each enabled only when the
 * products allow it, the current option preselected. The chosen option goes to the listener.
 */
@SuppressLint("UseRequireInsteadOfGet")
class BottomDeliveryOptionFragment(
    val deliveryType: DeliveryType,
    val listener: BottomDeliveryOptionFragmentListener?,
    val isDeliveryAvailable: Boolean,
    val isSelfCollectAvailable: Boolean
) : BottomSheetDialogFragment(), CompoundButton.OnCheckedChangeListener {

    /**
     * Implemented by the screen that opens the sheet; it receives the delivery type the user
     * tapped.
     */
    interface BottomDeliveryOptionFragmentListener {
        fun selectionDeliveryOption(option: DeliveryType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate comes before onCreateDialog
        // in the fragment lifecycle.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return LayoutInflater.from(context).inflate(R.layout.fragment_bottom_delivery_option, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = LabelManager.getLabel("delivery_options")
        requireView().findViewById<RadioButton>(R.id.mDeliveryRB).text = LabelManager.getLabel(DeliveryType.DELIVERY.title)
        requireView().findViewById<RadioButton>(R.id.mSelfCollectRB).text = LabelManager.getLabel(DeliveryType.SELF_COLLECT.title)

        // A disabled button cannot be tapped, but the preselection below can still check it.
        requireView().findViewById<RadioButton>(R.id.mDeliveryRB).isEnabled = isDeliveryAvailable
        requireView().findViewById<RadioButton>(R.id.mSelfCollectRB).isEnabled = isSelfCollectAvailable

        // Preselects the current option before listeners are attached, so it is not reported again.
        when (deliveryType) {
            DeliveryType.DELIVERY -> requireView().findViewById<RadioButton>(R.id.mDeliveryRB).isChecked = true
            DeliveryType.SELF_COLLECT -> requireView().findViewById<RadioButton>(R.id.mSelfCollectRB).isChecked = true
        }

        // Both buttons share this listener; onCheckedChanged tells them apart by comparing the
        // view.
        requireView().findViewById<RadioButton>(R.id.mDeliveryRB).setOnCheckedChangeListener(this)
        requireView().findViewById<RadioButton>(R.id.mSelfCollectRB).setOnCheckedChangeListener(this)
    }

    /**
     * Only the newly checked option is reported; the sheet closes half a second later.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (!isChecked) return
        // Compares by identity against the same views looked up again; a button matching neither
        // reports nothing.
        when (buttonView) {
            requireView().findViewById<RadioButton>(R.id.mDeliveryRB) -> listener?.selectionDeliveryOption(DeliveryType.DELIVERY)
            requireView().findViewById<RadioButton>(R.id.mSelfCollectRB) -> listener?.selectionDeliveryOption(DeliveryType.SELF_COLLECT)
        }

        // dismissAllowingStateLoss lets the delayed dismissal run even after the host has saved
        // its state, where a plain dismiss would throw.
        Handler().postDelayed({
            dismissAllowingStateLoss()
        }, 500)
    }
}
