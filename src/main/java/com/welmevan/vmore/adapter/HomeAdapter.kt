/*
 * Builds the home screen list as a RecyclerView adapter that shows several kinds of rows from one
 * mixed item list. getItemViewType maps each item's class to an integer type code.
 * onCreateViewHolder turns that code into a holder, inflated from the matching layout and given
 * the listeners from the constructor. onBindViewHolder then picks the bind call by the holder's
 * class, so all three methods must agree on codes and classes. The member row holders are also
 * kept in fields so updateVmoreMemberSubscription and getFirstViewHolder can reach them outside
 * binding.
 */
package com.welmevan.vmore.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.utils.DeviceManager
import com.welmevan.vmore.viewholder.HomeBannerViewHolder
import com.welmevan.vmore.viewholder.HomeCarouselViewHolder
import com.welmevan.vmore.viewholder.HomeEmptyViewHolder
import com.welmevan.vmore.viewholder.HomeLearnMoreViewHolder
import com.welmevan.vmore.viewholder.HomeRecommendedProductViewHolder
import com.welmevan.vmore.viewholder.HomeRecommendedViewHolder
import com.welmevan.vmore.viewholder.HomeSpecialOffersProductViewHolder
import com.welmevan.vmore.viewholder.HomeSpecialOffersViewHolder
import com.welmevan.vmore.viewholder.HomeStaticVmoreMemberViewHolder
import com.welmevan.vmore.viewholder.HomeVideoViewHolder
import com.welmevan.vmore.viewholder.HomeVmoreMemberViewHolder
import com.welmevan.vmore.viewholder.HomeVoucherViewHolder
import com.welmevan.vmore.viewholder.holder.HomeBannerHolder
import com.welmevan.vmore.viewholder.holder.HomeCarouselHolder
import com.welmevan.vmore.viewholder.holder.HomeEmptyHolder
import com.welmevan.vmore.viewholder.holder.HomeHolder
import com.welmevan.vmore.viewholder.holder.HomeLearnMoreHolder
import com.welmevan.vmore.viewholder.holder.HomeRecommendedHolder
import com.welmevan.vmore.viewholder.holder.HomeSpecialOffersHolder
import com.welmevan.vmore.viewholder.holder.HomeVmoreMemberHolder
import com.welmevan.vmore.viewholder.holder.HomeVoucherHolder

/**
 * Each listener is passed as given into the holders built in onCreateViewHolder, so a null
 * listener reaches its holder as null; the context goes to BaseAdapter, and the inflation code
 * below reads mContext.
 */
class HomeAdapter(
    mContext: Context?,
    var itemListener: HomeRecommendedProductViewHolder.ItemListener?,
    var specialOffersItemListener: HomeSpecialOffersProductViewHolder.ItemListener?,
    var specialOffersListener: HomeSpecialOffersViewHolder.HomeSpecialListener?,
    private val homeVmoreMemberListener: HomeVmoreMemberViewHolder.HomeVmoreMemberListener?,
    private val homeVoucherListener: HomeVoucherViewHolder.HomeVoucherListener?,
    private val learnMoreListener: HomeLearnMoreViewHolder.LearnMoreListener?
) : BaseAdapter<HomeHolder>(mContext) {

    /**
     * Set only when a type 12 row is created, replacing any earlier holder; it stays null until
     * then.
     */
    var homeVmoreMemberViewHolder: HomeVmoreMemberViewHolder? = null
    /**
     * Same role for type 17; since getItemViewType picks 12 or 17 from the device version check, a
     * run normally fills only one of these two fields.
     */
    var homeStaticVmoreMemberViewHolder: HomeStaticVmoreMemberViewHolder? = null

    /**
     * Unknown view types get an empty row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The codes come from getItemViewType; for example, a HomeVoucherHolder item gives 14,
        // which builds a HomeVoucherViewHolder with homeVoucherListener. Each inflate passes
        // attachToRoot false because RecyclerView attaches the view itself.
        return when (viewType) {
            4 -> {
                HomeRecommendedViewHolder(
                    mContext,
                    LayoutInflater.from(mContext).inflate(
                        R.layout.viewholder_home_recommended,
                        parent,
                        false
                    ),
                    itemListener
                )
            }
            9 -> {
                HomeVideoViewHolder(
                    mContext,
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_video, parent, false)
                )
            }
            11 -> {
                HomeBannerViewHolder(
                    mContext,
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_banner, parent, false)
                )
            }
            12 -> {
                homeVmoreMemberViewHolder = HomeVmoreMemberViewHolder(
                    mContext,
                    homeVmoreMemberListener,
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_vmore_member, parent, false)
                )
                // The elvis is needed because a mutable property cannot be smart-cast to non-null;
                // its right side is not reached here, as the field was just assigned.
                homeVmoreMemberViewHolder ?: super.createViewHolder(parent, viewType)
            }
            17 -> {
                homeStaticVmoreMemberViewHolder = HomeStaticVmoreMemberViewHolder(
                    mContext,
                    homeVmoreMemberListener,
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_static_vmore_member, parent, false)
                )
                homeStaticVmoreMemberViewHolder ?: super.createViewHolder(parent, viewType)
            }
            13 -> {
                HomeCarouselViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_carousel, parent, false)
                )
            }
            14 -> {
                HomeVoucherViewHolder(
                    mContext,
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_recommended, parent, false),
                    homeVoucherListener
                )

            }
            15 -> {
                HomeLearnMoreViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_learn_more, parent, false),
                    learnMoreListener
                )
            }
            18 -> {
                HomeSpecialOffersViewHolder(
                    mContext,
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_special_offers, parent, false),
                    specialOffersListener,
                    specialOffersItemListener
                )
            }
            // Type 19 and the else branch build the same empty row.
            19 -> {
                HomeEmptyViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_empty, parent, false)
                )
            }

            else -> {
                HomeEmptyViewHolder(
                    LayoutInflater.from(mContext)
                        .inflate(R.layout.viewholder_home_empty, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatch goes by holder class, not viewType, so it relies on the holder having been
        // created from this position's type code; the hard casts below throw ClassCastException if
        // the item's class does not match, and a holder class not listed is left unbound.
        when (holder) {
            is HomeRecommendedViewHolder -> {
                holder.bind(getItem(position) as HomeRecommendedHolder)
            }
            is HomeVideoViewHolder -> {
                // The nullable cast lets a null item reach bind instead of throwing.
                holder.bind(getItem(position) as HomeResponse.Data.ProductBanner.VideoData?)
            }
            is HomeBannerViewHolder -> {
                holder.bind(getItem(position) as HomeResponse.Data.ProductBanner.BannerData?)
            }
            is HomeVmoreMemberViewHolder -> {
                // The safe cast binds null for an item that is not a HomeVmoreMemberHolder; both
                // member holders get the same vmorePro data.
                holder.bind((getItem(position) as? HomeVmoreMemberHolder)?.vmorePro)
            }
            is HomeStaticVmoreMemberViewHolder -> {
                holder.bind((getItem(position) as? HomeVmoreMemberHolder)?.vmorePro)
            }
            is HomeCarouselViewHolder -> {
                holder.bind(getItem(position) as HomeCarouselHolder)
            }
            is HomeVoucherViewHolder -> {
                holder.bind(getItem(position) as HomeVoucherHolder)
            }
            is HomeLearnMoreViewHolder -> {
                holder.bind()
            }
            is HomeSpecialOffersViewHolder -> {
                holder.bind(getItem(position) as HomeSpecialOffersHolder)
            }
            is HomeEmptyViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        // Example: where DeviceManager.isBelowANDROID_7() returns true, a HomeVmoreMemberHolder
        // item gives 17, onCreateViewHolder builds and stores a HomeStaticVmoreMemberViewHolder,
        // and binding passes it vmorePro. Other classes fall back to the base type, which becomes
        // an empty row unless it equals a listed code.
        return when (val item = getItem(position)) {
            is HomeRecommendedHolder -> 4
            is HomeResponse.Data.ProductBanner.VideoData -> 9
            is HomeBannerHolder -> 11
            is HomeVmoreMemberHolder -> {
                // Older devices get the static member view
                if (DeviceManager.isBelowANDROID_7()) {
                    17
                } else {
                    12
                }
            }
            is HomeCarouselHolder -> 13
            is HomeVoucherHolder -> 14
            is HomeLearnMoreHolder -> 15
            is HomeSpecialOffersHolder -> 18
            is HomeEmptyHolder -> 19
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Passes autoDeduct, null included, to whichever member holders exist, then calls
     * notifyDataSetChanged so every visible row is rebound after the new value is in place.
     */
    fun updateVmoreMemberSubscription(autoDeduct: String?) {
        homeVmoreMemberViewHolder?.updateSubscriptionData(autoDeduct)
        homeStaticVmoreMemberViewHolder?.updateSubscriptionData(autoDeduct)
        notifyDataSetChanged()
    }

    /**
     * Prefers the animated member holder, then the static one; returns null before any member row
     * has been created.
     */
    fun getFirstViewHolder() :  RecyclerView.ViewHolder? {
        return homeVmoreMemberViewHolder ?: homeStaticVmoreMemberViewHolder
    }

    interface HomeNavigateListener {
        fun navigateToPage(mainPage: Int, subPage: Int)
    }
}
