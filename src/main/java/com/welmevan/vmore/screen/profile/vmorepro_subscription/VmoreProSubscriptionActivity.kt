/*
 * Shows a subscription screen built entirely from the subscription package response cached in
 * CacheManager, with one selectable PackageView per package, a header with sub points, and detail
 * panels, all created once in setupView. The privacy checkbox and every package toggle call
 * enableSubscription, which enables the action panel and attaches a click handler only when the
 * checkbox is ticked and a package is checked. That click opens PackageOrderDetailActivity with
 * the chosen package's productMasterId and a "1" or "0" flag taken from mDeductSB. When a package
 * becomes checked, the header sub points are rebuilt from the header description at that package's
 * index.
 */
package com.welmevan.vmore.screen.profile.vmorepro_subscription

import android.content.Context
import android.content.Intent
import android.view.View
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.model.response.ReloadPackageResponse
import com.welmevan.vmore.model.response.VMoreProInfoResponse
import com.welmevan.vmore.screen.WebViewActivity
import com.welmevan.vmore.screen.profile.PackageOrderDetailActivity
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.utils.spannableString
import com.welmevan.vmore.widget.PackageInfoView
import com.welmevan.vmore.widget.PackageView
import com.welmevan.vmore.widget.textview.PointTextView
import kotlinx.android.synthetic.main.activity_subscription_vmore_pro.*

class VmoreProSubscriptionActivity : BaseActivity() {

    // Holds every PackageView in creation order, so each position matches its index in
    // packageList; enableSubscription looks here, and only here, for the checked package.
    var packageViewList: MutableList<PackageView> = mutableListOf()

    override fun provideLayoutId(): Int = R.layout.activity_subscription_vmore_pro

    override fun setupDagger() {
    }

    override fun setupLabel() {
        mNoteTV.text = LabelManager.getLabel("things_to_note")
        mActionPanel.action(LabelManager.getLabel("continue"))
        mAutoTV.text = LabelManager.getLabel("auto_renewal_subscription")
        mScrollableTB.title(LabelManager.getLabel("subscription"))
    }

    override fun setupView() {
        mToolbar.backgroundColor(android.R.color.transparent)
        mToolbar.hideDivider()
        mToolbar.disableSearch()
        mScrollableTB.backgroundColor(android.R.color.transparent)
        mScrollableTB.hideDivider()
        mScrollableTB.disableSearch()
        mScrollableTB.disableNavigate()
        // Runs before setupPackageInfoList adds any views, so the list is empty and the action
        // starts disabled.
        enableSubscription()
        mPrivacyPolicyCB.setOnCheckedChangeListener { _, _ ->
            enableSubscription()
        }

        setupPackageInfoList(CacheManager.vmoreSubscriptionPackageResponse?.data?.packageList)
        setupHeaderInfo(CacheManager.vmoreSubscriptionPackageResponse?.data?.headerDescriptionList?.firstOrNull())
        setupDetailsInfo(CacheManager.vmoreSubscriptionPackageResponse?.data?.packageDescriptionList)
        mPrivacyPolicyCB.text = spannableString(
            LabelManager.getLabel("i_have_read_the") + " " + LabelManager.getLabel("privacy_policy") + " " + LabelManager.getLabel(
                "and_agree_to_the"
            ) + " " + LabelManager.getLabel(
                "terms_of_service"
            ), this, mPrivacyPolicyCB, mutableListOf(
                LabelManager.getLabel("privacy_policy") ?: "",
                LabelManager.getLabel("terms_of_service") ?: ""
            ), mutableListOf(Runnable onPrivacy@{
                // The two Runnables pair with the two link texts in the same order: first privacy,
                // then terms. The blank check skips empty URLs, and the elvis return handles null,
                // so WebViewActivity only starts with a non-blank URL.
                if (!CacheManager.vmoreSubscriptionPackageResponse?.data?.privacy.isNullOrBlank()) WebViewActivity.start(
                    this, LabelManager.getLabel("privacy_policy"),
                    CacheManager.vmoreSubscriptionPackageResponse?.data?.privacy ?: return@onPrivacy
                )
            }, Runnable onTnc@{
                if (!CacheManager.vmoreSubscriptionPackageResponse?.data?.tnc.isNullOrBlank()) WebViewActivity.start(
                    this, LabelManager.getLabel("terms_of_service"),
                    CacheManager.vmoreSubscriptionPackageResponse?.data?.tnc ?: return@onTnc
                )
            }), true
        )
        // Builds the same two links as the checkbox text; only the lead-in label and the final
        // boolean argument differ.
        mMoreInfoTV.text = spannableString(
            LabelManager.getLabel("for_more_information_please_see") + " " + LabelManager.getLabel(
                "privacy_policy"
            ) + " " + LabelManager.getLabel("and") + " " + LabelManager.getLabel("terms_of_service"),
            this,
            mMoreInfoTV,
            mutableListOf(
                LabelManager.getLabel("privacy_policy") ?: "",
                LabelManager.getLabel("terms_of_service") ?: ""
            ),
            mutableListOf(Runnable onPrivacy@{
                if (!CacheManager.vmoreSubscriptionPackageResponse?.data?.privacy.isNullOrBlank()) WebViewActivity.start(
                    this, LabelManager.getLabel("privacy_policy"),
                    CacheManager.vmoreSubscriptionPackageResponse?.data?.privacy ?: return@onPrivacy
                )
            }, Runnable onTnc@{
                if (!CacheManager.vmoreSubscriptionPackageResponse?.data?.tnc.isNullOrBlank()) WebViewActivity.start(
                    this, LabelManager.getLabel("terms_of_service"),
                    CacheManager.vmoreSubscriptionPackageResponse?.data?.tnc ?: return@onTnc
                )
            }),
            false
        )
    }

    private fun setupPackageInfoList(packageList: List<VMoreProInfoResponse.Data.Package>?) {
        packageList?.forEachIndexed { i, p ->
            PackageView(this).apply {
                setupPackage(p)
                mPackagePanel.addView(this)
                // Each view is set to b if it is the tapped one and to !b otherwise. For example,
                // with three packages, checking the second gives true for the second and false for
                // the first and third, so at most one stays selected.
                onCheckedChanged { packageView, b ->
                    packageViewList.forEach {
                        it.setCheck(if (it == packageView) b else !b)
                    }
                    // The header sub points follow the selected package's position
                    if (this.isChecked)
                        // Relies on headerDescriptionList being index-aligned with packageList:
                        // the package at index i reads the header entry at i.
                        setupHeaderDescription(
                            CacheManager.vmoreSubscriptionPackageResponse?.data?.headerDescriptionList?.get(
                                i
                            )
                        )
                    // Re-evaluated after every toggle so the click handler captures the newly
                    // checked package.
                    enableSubscription()
                }
                packageViewList.add(this)
            }
        }
    }

    // Receives the first header description, so the header initially shows the first package's
    // title, description, icon and sub points.
    private fun setupHeaderInfo(packageDescription: ReloadPackageResponse.Data.PackageDescription?) {
        mVmoreTitleTV.text = packageDescription?.title
        mDescTV.text = packageDescription?.description
        ImageManager.loadImageWithUrl(this, packageDescription?.iconPath, mProIV,false)
        setupHeaderDescription(packageDescription)
    }

    private fun setupHeaderDescription(packageDescription: ReloadPackageResponse.Data.PackageDescription?) {
        // Clearing first makes a package switch replace the previous points instead of appending
        // to them; a null description leaves the panel empty.
        mDescPanel.removeAllViews()
        packageDescription?.subPointList?.forEach {
            PointTextView(this, true).apply {
                title(it)
                mDescPanel.addView(this)
            }
        }
    }

    // Adds one PackageInfoView per description to mDetailPanel; a null list adds nothing.
    private fun setupDetailsInfo(list: List<ReloadPackageResponse.Data.PackageDescription>?) {
        list?.forEach {
            PackageInfoView(this).apply {
                setPackageInfo(it, true)
                hidePanel()
                mDetailPanel.addView(this)
            }
        }
    }

    // Finds the first checked PackageView in packageViewList.
    private fun enableSubscription() {
        val product = packageViewList.firstOrNull { it.isChecked }
        mActionPanel.enable(mPrivacyPolicyCB.isChecked && product != null)
        // The listener captures product at this moment; since this method reruns on every checkbox
        // or package change, the handler always refers to the current selection.
        if (mPrivacyPolicyCB.isChecked && product != null) {
            mActionPanel.action(
                LabelManager.getLabel("continue"),
                View.OnClickListener {
                    PackageOrderDetailActivity.start(
                        this,
                        product.packageItem?.productMasterId,
                        if (mDeductSB.isChecked) "1" else "0"
                    )
                })
        } else {
            // Sets the label again without passing a click listener.
            mActionPanel.action(LabelManager.getLabel("continue"))
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context returns early without building or pushing the intent.
            val intent = Intent(context ?: return, VmoreProSubscriptionActivity::class.java)
            context?.pushActivity(intent)
        }
    }
}
