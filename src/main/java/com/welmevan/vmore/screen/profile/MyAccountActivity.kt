/*
 * Settings screen for the signed-in account: it shows the profile image passed in by start, labels
 * each row from LabelManager, and opens the matching screen when a row is tapped. Personal info,
 * address editing and password change open their own activities, while country and language both
 * reuse SelectionActivity with the currently cached selection. Logging out asks for confirmation
 * first through a two-button dialog, and the country row is hidden when FlavorManager.isVMoreTW()
 * is true.
 */
package com.welmevan.vmore.screen.profile

import android.content.Context
import android.content.Intent
import android.view.View
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.enum_.AddressActionType
import com.welmevan.vmore.enum_.SelectionType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.dialog.DualButtonDialog
import com.welmevan.vmore.screen.landing.profile.SelectionActivity
import com.welmevan.vmore.utils.FlavorManager
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.obrafen.wkdialog.BaseDualButtonListener
import kotlinx.android.synthetic.main.activity_my_account.*

class MyAccountActivity : BaseActivity() {

    override fun provideLayoutId(): Int {
        return R.layout.activity_my_account
    }

    // Builds MyAccountActivityComponent from the app component and injects this activity into it.
    override fun setupDagger() {
        DaggerMyAccountActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this)
    }

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("setting"))
        mSectionTV.text = LabelManager.getLabel("my_account")
        mPersonalView.setup(LabelManager.getLabel("personal_info"), 0, false)
        mAddressView.setup(LabelManager.getLabel("address_info"), 0, false)
        mChangeView.setup(LabelManager.getLabel("change_password"), 0, false)
        mChangePaymentPinView.setup(LabelManager.getLabel("change_payment_pin"), 0, false)
        mCountryView.setup(LabelManager.getLabel("country"), 0, false)
        // Only the language row passes true as the third argument; every other row passes false.
        mLanguageView.setup(LabelManager.getLabel("language"), 0, true)
        mProfileTV.text = LabelManager.getLabel("profile")
        mLogoutTV.text = LabelManager.getLabel("logout")
    }

    override fun setupView() {
        lightTheme()
        mTitleTB.disableSearch()

        // The URL comes from the EXTRA_PROFILE_IMG_URL extra set by start and is null if the
        // caller passed none.
        ImageManager.loadImageWithUrl(
            this,
            intent.getStringExtra(EXTRA_PROFILE_IMG_URL),
            mProfileCIV,
            true
        )

        if (FlavorManager.isVMoreTW()) {
            // With the row gone from the layout, its click listener below cannot be reached on
            // that flavor.
            mCountryView.visibility = View.GONE
        }

        mPersonalView.setOnClickListener {
            PersonalInfoActivity.start(this)
        }

        mAddressView.setOnClickListener {
            // Opens address info in EDIT mode with no address passed.
            AddressInfoActivity.start(this, AddressActionType.EDIT, null)
        }

        mChangeView.setOnClickListener {
            ChangePasswordActivity.start(this)
        }

        mCountryView.setOnClickListener {
            // The cached country id is passed, or null when no country is cached.
            SelectionActivity.start(
                this,
                SelectionType.COUNTRY,
                null,
                CacheManager.getSelectedCountry()?.countryId
            )
        }

        mLanguageView.setOnClickListener {
            SelectionActivity.start(
                this,
                SelectionType.LANGUAGE,
                null,
                CacheManager.getSelectedLanguage()?.id
            )
        }

        mLogoutTV.setOnClickListener {
            DualButtonDialog(this)
                .left(LabelManager.getLabel("cancel"))
                .right(LabelManager.getLabel("yes,_i_want_to_logout"))
                .listener(object : BaseDualButtonListener {
                    // The cancel button runs no code of its own.
                    override fun onLeft() {
                    }

                    override fun onRight() {
                        // Only the confirming button calls logout().
                        logout()
                    }
                })
                .message(LabelManager.getLabel("are_you_sure?"))
                .show()
        }
    }

    companion object {
        /**
         * Key shared by start and setupView for the profile image URL extra.
         */
        private const val EXTRA_PROFILE_IMG_URL = "profileImg"

        fun start(context: Context?, profileImgUrl: String?) {
            // A null context returns before the intent is built, so nothing opens.
            val intent = Intent(context ?: return, MyAccountActivity::class.java)
            intent.putExtra(EXTRA_PROFILE_IMG_URL, profileImgUrl)
            context?.pushActivity(intent)
        }
    }
}
