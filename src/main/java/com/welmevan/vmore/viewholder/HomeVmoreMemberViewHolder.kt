/*
 * Shows the user's membership card in a list. The constructor sets the fixed texts, wires the
 * clicks and the switch to the optional listener, and adds one-shot layout listeners that size
 * views from the screen width. bind then switches between the subscribed and unsubscribed layouts
 * based on VmorePro.isSubscribe(), fills the texts and the point list, and reloads the images. The
 * bound object is kept so updateSubscriptionData can change its autoDeduct later.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.model.response.ProfileResponse.Data.VmorePro
import com.welmevan.vmore.screen.profile.promocode.PromoCodeListActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.ScreenManager
import com.welmevan.vmore.widget.CustomSwitchButton
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import com.welmevan.vmore.widget.textview.PointTextView
import com.mikhaellopez.circularimageview.CircularImageView

/**
 * Clicks and switch changes are forwarded to homeVmoreMemberListener; when it is null they do
 * nothing.
 */
class HomeVmoreMemberViewHolder(val context: Context?, val homeVmoreMemberListener: HomeVmoreMemberListener?, private val view: View) : RecyclerView.ViewHolder(view) {

    interface HomeVmoreMemberListener {

        fun onSubscribe()
        fun onAutoSubscriptionCheck(checked: Boolean)
    }

    /**
     * This holds the same object given to bind, so updateSubscriptionData writes into that object.
     */
    var vmoreProData: VmorePro? = null
    var profileImageUrl: String? = null
        set(value) {
            field = value

            view.apply {
                ImageManager.loadImageWithUrl(this@HomeVmoreMemberViewHolder.context, profileImageUrl, findViewById<CircularImageView>(R.id.mProfileIV), R.mipmap.icon_dragon_small)
            }
        }

    init {
        view.findViewById<LottieAnimationView>(R.id.animation_view).apply {

            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // The dragon animation is made square at 77% of the screen width, e.g. 1080 * 0.77 =
        // 831.6, giving 831 px. The listener removes itself after the first layout pass, so
        // changing layoutParams does not start the sizing again on every pass.
        view.findViewById<LottieAnimationView>(R.id.dragon_view).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                val width = (ScreenManager.deviceWidthInPx * 0.77).toInt()
                val listener = this

                view.findViewById<LottieAnimationView>(R.id.dragon_view).apply {

                    val layoutParam = this.layoutParams
                    layoutParam.height = width
                    layoutParam.width = width
                    layoutParams = layoutParam

                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
        })

        // Only the prefix is set here; bind adds the dates when there is a non-null VmorePro.
        view.findViewById<SFProDisplayRegularTextView>(R.id.mValidityTV).text = "${LabelManager.getLabel("validity")}: "
        view.findViewById<SFProDisplayBoldTextView>(R.id.mSubscribeTV).text = LabelManager.getLabel("subscribe_now")
        view.findViewById<SFProDisplayBoldTextView>(R.id.mAutoRenewTV).text = LabelManager.getLabel("auto_renewal_subscription")

        view.findViewById<RelativeLayout>(R.id.mDeactiveMemberCard).setOnClickListener {
            homeVmoreMemberListener?.onSubscribe()
        }
        // This reports user toggles. bind sets the state through setCheckedNoEvent rather than a
        // plain check call.
        view.findViewById<CustomSwitchButton>(R.id.mAutoRenewCB).setOnCheckedChangeListener { _, isChecked ->
            homeVmoreMemberListener?.onAutoSubscriptionCheck(isChecked)
        }

        // The root height is 75% of the screen width, e.g. 1080 gives 810 px. It is applied once
        // and then the listener removes itself.
        view.findViewById<RelativeLayout>(R.id.mRootRL).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                val height = (ScreenManager.deviceWidthInPx * 0.75).toInt()
                val listener = this

                view.findViewById<RelativeLayout>(R.id.mRootRL).apply {

                    val layoutParam = this.layoutParams
                    layoutParam.height = height
                    layoutParams = layoutParam

                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
        })

        // The active card height is 40% of the screen width, e.g. 1080 gives 432 px. It is applied
        // once.
        view.findViewById<RelativeLayout>(R.id.mActiveMemberCard).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                val listener = this

                view.findViewById<RelativeLayout>(R.id.mActiveMemberCard).apply {

                    val layoutParam = this.layoutParams
                    layoutParam.height = (ScreenManager.deviceWidthInPx * 0.4).toInt()
                    this.layoutParams = layoutParam

                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
        })

        view.findViewById<SFProDisplayBoldTextView>(R.id.mPromoCodeTV).text = "${LabelManager.getLabel("my_promo_code")}  >"

        view.findViewById<SFProDisplayRegularTextView>(R.id.mViewTV).setOnClickListener {

            PromoCodeListActivity.start(context)
        }
    }

    fun bind(vmorePro: VmorePro?) {

        vmoreProData = vmorePro

        // A null VmorePro counts as not subscribed: grey background, inactive card shown, active
        // card hidden. The same test drives the auto-renew panel below.
        view.findViewById<RelativeLayout>(R.id.mBackgroundRL).setBackgroundResource(if (vmorePro != null && vmorePro.isSubscribe()) R.color.colorFAC735 else R.color.colorBEBEBE)
        view.findViewById<RelativeLayout>(R.id.mActiveMemberCard).visibility = if (vmorePro != null && vmorePro.isSubscribe()) View.VISIBLE else View.GONE
        view.findViewById<RelativeLayout>(R.id.mDeactiveMemberCard).visibility = if (vmorePro != null && vmorePro.isSubscribe()) View.GONE else View.VISIBLE

        // This runs only for a non-null VmorePro; otherwise these three views are left as they
        // are.
        vmorePro?.apply {

            view.findViewById<SFProDisplayBoldTextView>(R.id.mNameTV).text = name
            view.findViewById<SFProDisplayRegularTextView>(R.id.mValidityTV).text = "${LabelManager.getLabel("validity")}: $startDate - $endDate"
            view.findViewById<SFProDisplayRegularTextView>(R.id.mViewTV).text = "${LabelManager.getLabel("my_promo_code")} >"
        }

        view.findViewById<SFProDisplayBoldTextView>(R.id.mDeactivateTitleTV).text = vmorePro?.title
        view.findViewById<SFProDisplayBoldTextView>(R.id.mDeactivateSubscribeTV).text = vmorePro?.description

        with(view.findViewById<LinearLayout>(R.id.mSubscribeInfoPanel)) {

            // The panel is cleared first so that rebinding a recycled holder does not add a second
            // set of point rows after the earlier ones.
            removeAllViews()

            vmorePro?.subPointList?.forEach { subText ->

                PointTextView(context, true).apply {

                    title(subText)
                    textSize(12F, 6F)
                }.also {

                    addView(it)
                }
            }
        }

        with(view.findViewById<CustomSwitchButton>(R.id.mAutoRenewCB)) {

            // The switch is on only when autoDeduct is exactly "1"; null or any other string turns
            // it off.
            setCheckedNoEvent(vmorePro?.autoDeduct != null && vmorePro.autoDeduct == "1")
        }

        view.findViewById<RelativeLayout>(R.id.mAutoSubscribePanel).visibility = if (vmorePro != null && vmorePro.isSubscribe()) View.VISIBLE else View.GONE

        view.apply {
            ImageManager.loadImageWithUrl(this@HomeVmoreMemberViewHolder.context, vmorePro?.iconPath, findViewById<ImageView>(R.id.mProIV), false)

            // The URL comes from the current value of the cached profile LiveData, and assigning
            // it starts the load in the setter. If there is no value, null is passed.
            profileImageUrl = CacheManager.getUserProfileLD().value?.profile?.imgPath
        }
    }

    /**
     * This changes only the stored object and does not refresh any view. It does nothing before
     * bind, or after bind with null.
     */
    fun updateSubscriptionData(autoDeduct: String?) {

        vmoreProData?.autoDeduct = autoDeduct
    }
}
