/*
 * Shows the user's membership header card in a RecyclerView, switching between a subscribed layout
 * and a not-subscribed layout depending on the bound profile data. The constructor sets fixed
 * labels, wires taps and the auto-renew switch to the listener, and sizes several views once from
 * the device width. bind() then fills in the per-item content and can run again each time the
 * holder is reused, so it resets anything it adds. updateSubscriptionData() changes only the
 * stored model and leaves the views as they are.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.screen.profile.promocode.PromoCodeListActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.widget.CustomSwitchButton
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.textview.PointTextView
import com.mikhaellopez.circularimageview.CircularImageView

class HomeStaticVmoreMemberViewHolder(val context: Context?,
                                      val homeVmoreMemberListener: HomeVmoreMemberViewHolder.HomeVmoreMemberListener?,
                                      itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Holds the last value passed to bind(); updateSubscriptionData() edits this same object in
     * place.
     */
    var vmoreProData: ProfileResponse.Data.VmorePro ?= null

    var profileImageUrl: String?= null
        set(value) {
            field = value

            ImageManager.loadImageWithUrl(context, field,
                itemView.findViewById<CircularImageView>(R.id.mProfileIV), R.mipmap.icon_dragon_small)
        }

    init {
        // This is only an initial label; bind() replaces it with the date range whenever the data
        // is non-null.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mValidityTV).text = "${LabelManager.getLabel("validity")}: "
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mSubscribeTV).text = LabelManager.getLabel("subscribe_now")
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mAutoRenewTV).text = LabelManager.getLabel("auto_renewal_subscription")

        // Only the not-subscribed card starts a subscription; it is hidden when isSubscribe() is
        // true.
        itemView.findViewById<RelativeLayout>(R.id.mDeactiveMemberCard).setOnClickListener {
            homeVmoreMemberListener?.onSubscribe()
        }


        itemView.findViewById<CustomSwitchButton>(R.id.mAutoRenewCB).setOnCheckedChangeListener{ _, isChecked ->
            homeVmoreMemberListener?.onAutoSubscriptionCheck(isChecked)
        }

        // Each of these four listeners runs at the first layout pass, sets a height from the
        // screen width and then removes itself, so the size is fixed once per holder.
        itemView.findViewById<RelativeLayout>(R.id.mRootRL).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // For example, a device width of 1080 px gives 1080 * 0.75 = 810 px for the root
                // and the background image.
                val desiredHeight = (ScreenManager.deviceWidthInPx * 0.75).toInt()
                val layoutParams = itemView.findViewById<RelativeLayout>(R.id.mRootRL).layoutParams
                layoutParams.height = desiredHeight
                itemView.findViewById<RelativeLayout>(R.id.mRootRL).layoutParams = layoutParams
                itemView.findViewById<RelativeLayout>(R.id.mRootRL).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        itemView.findViewById<ImageView>(R.id.mBackgroundIV).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val desiredHeight = (ScreenManager.deviceWidthInPx * 0.75).toInt()
                val layoutParams = itemView.findViewById<ImageView>(R.id.mBackgroundIV).layoutParams
                layoutParams.height = desiredHeight
                itemView.findViewById<ImageView>(R.id.mBackgroundIV).layoutParams = layoutParams
                itemView.findViewById<ImageView>(R.id.mBackgroundIV).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        itemView.findViewById<RelativeLayout>(R.id.mDeactiveMemberCard).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // With a width of 1080 px, this card becomes 356 px tall, because 356.4 is
                // truncated by toInt().
                val desiredHeight = (ScreenManager.deviceWidthInPx * 0.33).toInt()
                val layoutParams = itemView.findViewById<RelativeLayout>(R.id.mDeactiveMemberCard).layoutParams
                layoutParams.height = desiredHeight
                itemView.findViewById<RelativeLayout>(R.id.mDeactiveMemberCard).layoutParams = layoutParams
                itemView.findViewById<RelativeLayout>(R.id.mDeactiveMemberCard).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        itemView.findViewById<RelativeLayout>(R.id.mActiveMemberCard).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // With a width of 1080 px, the active card becomes 410 px tall, because 410.4 is
                // truncated.
                val desiredHeight = (ScreenManager.deviceWidthInPx * 0.38).toInt()
                val layoutParams = itemView.findViewById<RelativeLayout>(R.id.mActiveMemberCard).layoutParams
                layoutParams.height = desiredHeight
                itemView.findViewById<RelativeLayout>(R.id.mActiveMemberCard).layoutParams = layoutParams
                itemView.findViewById<RelativeLayout>(R.id.mActiveMemberCard).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mPromoCodeTV).text = "${LabelManager.getLabel("my_promo_code")}  >"

        // A tap passes the constructor's context straight through, and that context may be null.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mViewTV).setOnClickListener {
            PromoCodeListActivity.start(context)
        }
    }

    /**
     * A null argument, or any value where isSubscribe() is not true, takes the not-subscribed
     * branch in each visibility choice below.
     */
    fun bind(vmoreProData: ProfileResponse.Data.VmorePro?) {
        this.vmoreProData = vmoreProData

        itemView.findViewById<ImageView>(R.id.mBackgroundIV).setImageResource(
            if(vmoreProData?.isSubscribe() == true) R.drawable.background_pro_member
            else R.drawable.background_non_member
        )

        // The two cards are mutually exclusive: exactly one of them is visible after each bind.
        itemView.findViewById<RelativeLayout>(R.id.mActiveMemberCard).visibility =
            if(vmoreProData?.isSubscribe() == true) View.VISIBLE
            else View.GONE
        itemView.findViewById<RelativeLayout>(R.id.mDeactiveMemberCard).visibility =
            if(vmoreProData?.isSubscribe() == true) View.GONE
            else View.VISIBLE

        // The name and validity are only written when the data is non-null; otherwise they keep
        // whatever text they had before.
        vmoreProData?.let {
            itemView.findViewById<SFProDisplayBoldTextView>(R.id.mNameTV).text = it.name
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mViewTV).text = "${LabelManager.getLabel("my_promo_code")}" + " >"
            // This produces text such as "Validity: <startDate> - <endDate>", using the raw field
            // values.
            itemView.findViewById<SFProDisplayRegularTextView>(R.id.mValidityTV).text = "${LabelManager.getLabel("validity")}:" +
                " ${it.startDate}" + " - ${it.endDate}"
        }

        // Unlike the block above, these two fields are set to null when the data is null, which
        // empties the text.
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mDeactivateTitleTV).text = vmoreProData?.title
        itemView.findViewById<SFProDisplayBoldTextView>(R.id.mDeactivateSubscribeTV).text = vmoreProData?.description

        // The panel is cleared first so that rebinding a reused holder does not add the bullet
        // rows again.
        itemView.findViewById<LinearLayout>(R.id.mSubscribeInfoPanel).removeAllViews()
        vmoreProData?.subPointList?.forEach { info ->
            val infoTV = PointTextView(itemView.findViewById<LinearLayout>(R.id.mSubscribeInfoPanel).context, true)
            infoTV.title(info)
            infoTV.textSize(12f, 6f)
            itemView.findViewById<LinearLayout>(R.id.mSubscribeInfoPanel).addView(infoTV)
        }

        // The switch is on only when autoDeduct equals the string "1"; null or any other value
        // leaves it off.
        itemView.findViewById<CustomSwitchButton>(R.id.mAutoRenewCB).setCheckedNoEvent(vmoreProData?.autoDeduct == "1")

        // The auto-renew controls appear only for subscribed members, using the same test as the
        // cards.
        itemView.findViewById<RelativeLayout>(R.id.mAutoSubscribePanel).visibility =
            if(vmoreProData?.isSubscribe() == true) View.VISIBLE
            else View.GONE

        ImageManager.loadImageWithUrl(context, vmoreProData?.iconPath,
            itemView.findViewById<ImageView>(R.id.mProIV), false)

        // The avatar comes from the cached profile LiveData's current value rather than from the
        // bound data, and it may be null.
        profileImageUrl = CacheManager.userProfileLD.value?.profile?.imgPath
    }

    /**
     * This does nothing when nothing has been bound; it does not move the switch, which is updated
     * only by the next bind().
     */
    fun updateSubscriptionData(autoDeduct: String?) {
        this.vmoreProData?.autoDeduct = autoDeduct
    }
}
