/*
 * Shows one referred member: bind fills member type, username, full name and join date, each
 * prefixed with a looked-up label, and decides whether the contact link appears. The contact label
 * is set once at construction, while visibility and the click target are reset on every bind, so a
 * recycled row does not keep an earlier member's state.
 */
package com.welmevan.vmore.viewholder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.ReferralListResponse
import com.welmevan.vmore.screen.profile.RequestContactActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayMediumTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class MyReferralsItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mContactTV).text = LabelManager.getLabel("contact")
    }

    @SuppressLint("SetTextI18n")
    fun bind(myReferralsItem: ReferralListResponse.Data.List?, context: Context) {
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mFreeTV).text = LabelManager.getLabel(myReferralsItem?.memberType)
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mUsernameTV).text =
            LabelManager.getLabel("username") + ": " + myReferralsItem?.nickName
        // A name that is null or only whitespace, such as "  ", shows " - " instead; otherwise the
        // untrimmed name is shown.
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mFullNameTV).text =
            LabelManager.getLabel("full_name") + ": " + (if (myReferralsItem?.fullName?.trim().isNullOrBlank()) " - " else myReferralsItem?.fullName)
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mJoinDateTV).text =
            LabelManager.getLabel("joined_on") + ": " + myReferralsItem?.joinDate

        // Shown only when hideContact is exactly 0; a value of 1, any other value or a null item
        // hides it.
        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mContactTV).visibility =
            if (myReferralsItem?.hideContact == 0) View.VISIBLE else View.GONE

        itemView.findViewById<SFProDisplayMediumTextView>(R.id.mContactTV).setOnClickListener {
            RequestContactActivity.start(context, myReferralsItem)
        }
    }
}
