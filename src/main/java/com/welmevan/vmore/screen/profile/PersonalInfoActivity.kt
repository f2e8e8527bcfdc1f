/*
 * Shows the user's profile as a form and sends edits to email, first name, last name, birth date
 * and mobile number through the presenter. Every field is filled from CacheManager.userProfileLD,
 * so each new cached profile rewrites the form. The mobile number is changed only through
 * ChangeMobileActivity, and its result comes back in onActivityResult. On save, an invalid email
 * stops the request; a successful save reloads the profile and closes the screen once the dialog
 * is confirmed.
 */
package com.welmevan.vmore.screen.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.utils.DateManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.isEmail
import com.welmevan.vmore.utils.pushActivity
import com.obrafen.wkdialog.BaseSingleButtonListener
import kotlinx.android.synthetic.main.activity_personal_info.*
import javax.inject.Inject

class PersonalInfoActivity : BaseActivity(), PersonalInfoActivityContract.View {

    companion object {
        /**
         * Request code passed to ChangeMobileActivity when the user taps the mobile field.
         */
        val EDIT_MOBILE_REQUEST_CODE = 1200

        fun start(mContext: Context) {
            val intent = Intent(mContext, PersonalInfoActivity::class.java)
            pushActivity(mContext, intent)
        }
    }

    @Inject
    lateinit var presenter: PersonalInfoActivityContract.Presenter

    /**
     * Builds the screen's component from the app component and a module holding this activity,
     * then fills the lateinit presenter; reading presenter before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun setupDagger() {
        DaggerPersonalInfoActivityComponent.builder()
                .appComponent(getAppComponent(this))
                .personalInfoActivityModule(PersonalInfoActivityModule(this))
                .build()
                .inject(this)
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_personal_info
    }

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("personal_info"))
        mCountryView.setup(LabelManager.getLabel("country_code"), false)
        mPackageView.setup(LabelManager.getLabel("current_package"), false)
        mReferralView.setup(LabelManager.getLabel("referral_name"), false)
        mUsernameView.setup(LabelManager.getLabel("username"), false)
        mFirstNameView.setup(LabelManager.getLabel("first_name"), false)
        mLastNameView.setup(LabelManager.getLabel("last_name"), false)
        mNricView.setup(LabelManager.getLabel("nric"), false)
        mBirthView.setup(LabelManager.getLabel("birth_date"), false)
        mWechatView.setup(LabelManager.getLabel("wechat_id"), false)
        mMobileView.setup(LabelManager.getLabel("mobile_number"), false)
        mJoinedView.setup(LabelManager.getLabel("joined_date"), false)
        mStatusView.setup(LabelManager.getLabel("status"), false)
        mEmailView.setup(LabelManager.getLabel("email"), true)

        mActionPanel.action(LabelManager.getLabel("save"), View.OnClickListener {
            val emailStr = mEmailView.field()
            // A null email passes this check and is still sent; only a non-null value failing
            // isEmail, such as "abc", shows the invalid_email_format dialog and sends nothing.
            if (emailStr != null && !emailStr.isEmail()) {
                SingleButtonDialog(this).generalErrorDialog(LabelManager.getLabel("invalid_email_format")).show()
            } else {
                // Sends the fields' current values; the mobile prefix is whatever mMobileView
                // holds, which onActivityResult replaces after a number change.
                presenter.updateProfile(
                        mEmailView.field(),
                        mMobileView.field(),
                        mMobileView.mobilePrefix(),
                        mFirstNameView.field(),
                        mLastNameView.field(),
                        mBirthView.field()
                )
            }
        })
    }

    override fun setupView() {
        mTitleTB.disableSearch()
        mEmailView.isEmail()
        // The observer is bound to this activity's lifecycle and rewrites every field on each
        // emission, including unsaved edits, for example after getProfile in updateProfileSuccess;
        // a null value or profile passes null to each field.
        CacheManager.userProfileLD.observe(this, Observer {
            mCountryView.field(it?.profile?.countryCode)
            mPackageView.field(it?.profile?.packageName)
            mReferralView.field(it?.profile?.referralName)
            mUsernameView.field(it?.profile?.username)
            mFirstNameView.field(it?.profile?.firstName)
            mLastNameView.field(it?.profile?.lastName)
            mNricView.field(it?.profile?.nric)
            mBirthView.field(it?.profile?.birthDate)
            mWechatView.field(it?.profile?.wechat)
            mEmailView.field(it?.profile?.email)
            mStatusView.field(it?.profile?.statusDesc)
            mJoinedView.field(it?.profile?.joinDate)
            mMobileView.field(it?.profile?.mobileNo)

            // Repeated on every emission; the email, name, birth date and mobile fields are left
            // out of these calls.
            mCountryView.disable(false)
            mPackageView.disable(false)
            mReferralView.disable(false)
            mUsernameView.disable(false)
            mNricView.disable(false)
            mWechatView.disable(false)
            mStatusView.disable(false)
            mJoinedView.disable(false)
        })

        // Taps open ChangeMobileActivity for a result; the prefix is read once from the cache at
        // setup, so it is null if no profile is cached yet.
        mMobileView.isMobileSelection(View.OnClickListener {
            ChangeMobileActivity.start(this, EDIT_MOBILE_REQUEST_CODE)
        }, CacheManager.userProfileLD.value?.profile?.getMobilePrefixNo())

        // Parsed only when non-blank, using dd/MM/yyyy, so "05/03/1990" preselects 5 March 1990;
        // this runs once at setup, not on later profile updates.
        if (!CacheManager.userProfileLD.value?.profile?.birthDate.isNullOrBlank()) {
            mBirthView.selectedCalendar = DateManager.getCalendarByDateStr(CacheManager.userProfileLD.value?.profile?.birthDate, "dd/MM/yyyy")
        }
        mBirthView.minCalendar = null
        mBirthView.dateSelection()
        // Country codes are requested only when none are cached, so later visits reuse the cached
        // list.
        if (CacheManager.countryCodeResponseLD.value == null) {
            presenter.getMobileCountryCode()
        }
    }

    override fun updateProfileSuccess(msg: String?) {
        // Reloads the profile for the selected language with showDialog false so the cache
        // observers receive the saved values; the dialog's OK then leaves the screen through
        // onBackPressed.
        presenter.getProfile(CacheManager.selectedLanguage?.id, false)
        SingleButtonDialog(this).listener(object : BaseSingleButtonListener {
            override fun onAction() {
                onBackPressed()
            }
        }).action(LabelManager.getLabel("ok")).message(msg).title(getString(R.string.app_name)).show()
    }

    /**
     * The screen stays open so the user can correct the fields and save again.
     */
    override fun updateProfileFailed(msg: String?) {
        SingleButtonDialog(this).generalErrorDialog(msg).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or one without extras leaves the mobile field unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val extras = data.extras
            if (extras != null) {
                val code = extras.get(ChangeMobileActivity.EXTRA_PREFIX_RESULT) as CountryCodeResponse.CountryCode
                val mobile = extras.getString(ChangeMobileActivity.EXTRA_MOBILE_RESULT)

                // The returned prefix and number are shown together and are what the next save
                // sends.
                mMobileView.mobilePrefix(code.prefixCallingCode)
                mMobileView.field(mobile)
            }
        }
    }
}
