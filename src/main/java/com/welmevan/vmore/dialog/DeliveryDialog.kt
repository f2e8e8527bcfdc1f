/*
 * Builds the delivery-option notice, which fills two titles and two message lines straight from
 * LabelManager labels. The first message line highlights one amount in bold yellow. Because
 * provideMessageTV returns null, the message text goes directly into mMessageATV and mMessageBTV
 * rather than through the base message setter. Only the icon, title, action and icon view are
 * handed to the base class.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.obrafen.wkdialog.BaseSingleButtonDialog
import kotlinx.android.synthetic.main.dialog_delivery.*

class DeliveryDialog(context: Context?) : BaseSingleButtonDialog(context, R.layout.dialog_delivery) {

    init {
        // The icon goes through the base setter, which uses the view returned by provideIconIV.
        icon(R.mipmap.v_hitch_logo)
        mTitleATV.text = LabelManager.getLabel("please_select_'delivery_(v-hitch)'_for_delivery_option")
        mTitleBTV.text = LabelManager.getLabel("self-collection_option_will_receive_a_10%_rebate")
        mMessageBTV.text = LabelManager.getLabel("(rebate_is_up_to_5_reward\$_per_item)")
        // When the context is null, the span setup is skipped and mMessageATV keeps its text from
        // the layout.
        if (context != null) {
            // A missing label becomes an empty string, so the later indexOf and length calls never
            // act on null.
            val message = LabelManager.getLabel("(minimum_redemption_of_us$10_is_applicable_for_delivery)") ?: ""
            val partToColor = LabelManager.getLabel("us$10") ?: ""
            val spannableString = SpannableString(message)
            // For example, if the message is "pay US$10 now" and the part is "US$10", the span
            // runs from 4 to 9.
            try {
                // highlights the amount inside the message
                spannableString.setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.colorYellowText)),
                    message.indexOf(partToColor),
                    message.indexOf(partToColor) + partToColor.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
                // This bold span uses the same range as the colour span.
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    message.indexOf(partToColor),
                    message.indexOf(partToColor) + partToColor.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                mMessageATV.text = spannableString
            } catch (e: Exception) {
                e.printStackTrace()
                mMessageATV.text = spannableString

            }
        }
    }

    override fun provideActionTV(): TextView {
        return mActionTV
    }

    override fun provideTitleTV(): TextView? {
        return mTitleTV
    }

    // Returns null because the message lines are written directly in init.
    override fun provideMessageTV(): TextView? {
        return null
    }

    override fun provideIconIV(): ImageView? {
        return mIconIV
    }
}
