/*
 * Lets the user add a new address or edit one passed in as an extra, with country, state and city
 * chosen on a separate picker screen. The chosen items are kept in three LiveData holders. Picker
 * results arrive in onActivityResult and are posted to these holders. Their observers show the
 * names and enable or disable the dependent pickers. The action button sends the form values and
 * the current ids to the injected presenter as an add or an edit. The presenter answers through
 * onResponseSuccess or onResponseError, and success closes the screen with RESULT_OK.
 */
package com.welmevan.vmore.screen.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.DualButtonDialog
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.SelectionType
import com.welmevan.vmore.extension.appComponent
import com.welmevan.vmore.model.response.CityResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.model.response.StateResponse
import com.welmevan.vmore.screen.landing.profile.SelectionActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivityForResult
import com.obrafen.wkdialog.BaseDualButtonListener
import com.obrafen.wkdialog.BaseSingleButtonListener
import kotlinx.android.synthetic.main.activity_edit_address.*
import javax.inject.Inject

class EditAddressActivity : BaseActivity(), EditAddressActivityContract.View {

    companion object {

        /**
         * Key of the address extra; setupView switches into edit mode only when an intent carries
         * it.
         */
        const val EXTRA_ADDRESS = "extra_address"

        /**
         * Request codes that tell onActivityResult which picker returned, so the result is cast to
         * the right type and posted to the right holder.
         */
        const val REQUEST_CODE_SELECT_STATE = 1
        const val REQUEST_CODE_SELECT_CITY = 2
        const val REQUEST_CODE_SELECT_COUNTRY = 3

        /**
         * Opens the screen in edit mode by attaching the address; if the context is null it
         * returns early and nothing starts.
         */
        fun start(mContext: Context?, address: ProfileResponse.Data.Address?, requestCode: Int) {

            val intent = Intent(mContext ?: return, EditAddressActivity::class.java)
            intent.putExtra(EXTRA_ADDRESS, address)
            mContext?.pushActivityForResult(intent, requestCode)
        }

        /**
         * Opens the screen in add mode: no address extra is attached, so setupView skips its edit
         * branch.
         */
        fun start(mContext: Context?, requestCode: Int) {

            val intent = Intent(mContext ?: return, EditAddressActivity::class.java)
            mContext?.pushActivityForResult(intent, requestCode)
        }
    }

    /**
     * Address being edited, read from the intent in setupView; it stays null in add mode, and its
     * addressId is what edit and remove send.
     */
    var address: ProfileResponse.Data.Address? = null

    @Inject
    lateinit var presenter: EditAddressActivityContract.Presenter

    override fun provideLayoutId(): Int {

        return R.layout.activity_edit_address
    }

    override fun setupDagger() {

        DaggerEditAddressActivityComponent.builder()
            .appComponent(this.appComponent)
            .editAddressActivityModule(EditAddressActivityModule(this))
            .build()
            .inject(this)
    }

    /**
     * Sets add-mode texts and an add-mode click handler; in edit mode setupView sets the title,
     * the button text and the button listener again.
     */
    override fun setupLabel() {

        mTitleTB.title(LabelManager.getLabel("add_new_address"))
        mRemoveTV.text = LabelManager.getLabel("remove")
        mActionTV.text = LabelManager.getLabel("add_new_address")
        mActionTV.setOnClickListener {

            // The three ids are read from the holders when the button is clicked, so they reflect
            // the latest picker result or are null if nothing was chosen.
            this.presenter.addAddress(
                mFullnameView.field(),
                mAddressView1.field(),
                mZipView.field(),
                selectedCountry.value?.countryId,
                selectedState.value?.id,
                selectedCity.value?.id,
                mPhoneView.field(),
                mEmailView.field(),
                mShippingCB.isChecked,
                mBillingCB.isChecked
            )
        }

        mSectionLabel.text = LabelManager.getLabel("default_address")
        mBillingCB.text = LabelManager.getLabel("billing")
        mShippingCB.text = LabelManager.getLabel("shipping")

        mFullnameView.setup(LabelManager.getLabel("full_name"), false)
        mAddressView1.setup(LabelManager.getLabel("address_1"), false)
        mZipView.setup(LabelManager.getLabel("zip_code"), false)

        mCityView.setup(LabelManager.getLabel("city"), false)
        mCountryView.setup(LabelManager.getLabel("country"), false)
        mStateView.setup(LabelManager.getLabel("state"), false)

        mPhoneView.setup(LabelManager.getLabel("phone_number"), false)
        mEmailView.setup(LabelManager.getLabel("email"), true)

        mFullnameView.hint(LabelManager.getLabel("name"))
        mAddressView1.hint(LabelManager.getLabel("address"))
        mZipView.hint(LabelManager.getLabel("zip_code"))
        mCityView.hint(LabelManager.getLabel("city"))
        mCountryView.hint(LabelManager.getLabel("country"))
        mStateView.hint(LabelManager.getLabel("state"))
        // A literal sample number is used as the phone hint instead of a label.
        mPhoneView.hint("123456789")
        mEmailView.hint(LabelManager.getLabel("email"))
    }

    /**
     * Kept in LiveData so that every change, whether it comes from the intent or from a picker,
     * reaches the same observers in setupView.
     */
    private var selectedCountry: MutableLiveData<CountryResponse.Data.Country> =
        MutableLiveData<CountryResponse.Data.Country>()

    private var selectedState: MutableLiveData<StateResponse.Data> =
        MutableLiveData<StateResponse.Data>()

    private var selectedCity: MutableLiveData<CityResponse.Data> =
        MutableLiveData<CityResponse.Data>()

    override fun setupView() {

        mTitleTB.disableSearch()

        mPhoneView.isPhone()

        mEmailView.isEmail()

        // State and city start disabled; the observers enable them once a country or a state is
        // present.
        mStateView.disable(true)

        mCityView.disable(true)

        // Each picker gets the id from the level above (none for country) and the id currently
        // chosen at its own level. The result comes back under the matching request code.
        mCountryView.selection(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                SelectionActivity.start(
                    this@EditAddressActivity,
                    SelectionType.COUNTRY,
                    null,
                    selectedCountry.value?.countryId,
                    REQUEST_CODE_SELECT_COUNTRY
                )
            }
        })

        mStateView.selection(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                SelectionActivity.start(
                    this@EditAddressActivity,
                    SelectionType.STATE,
                    selectedCountry.value?.countryId,
                    selectedState.value?.id,
                    REQUEST_CODE_SELECT_STATE
                )
            }

        })

        // City lookups pass the state id, not the country id, so city needs a chosen state; the
        // state observer keeps this field disabled until then.
        mCityView.selection(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                SelectionActivity.start(
                    this@EditAddressActivity,
                    SelectionType.CITY,
                    selectedState.value?.id,
                    selectedCity.value?.id,
                    REQUEST_CODE_SELECT_CITY
                )
            }
        })

        selectedCity.observe(this, Observer {
            mCityView.field(it?.name)
        })

        // State drives city: a null state (cleared or id "0") disables the city picker again.
        selectedState.observe(this, Observer {
            mStateView.field(it?.name)
            if (it == null) {
                mCityView.disable(true)
            } else {
                mCityView.enable()
            }
        })

        // Country drives state. The state picker is enabled unless the country code equals "SG",
        // ignoring case. A country rebuilt from an address has no code, so the null comparison is
        // false and state is enabled; a null country disables it.
        selectedCountry.observe(this, Observer {

            mCountryView.field(LabelManager.getLabel(it?.name))
            if (it != null) {

                // handle state
                if (!it.code.equals("SG", true)) {
                    mStateView.enable()
                } else {
                    mStateView.disable(true)
                }
            } else {
                mStateView.disable(true)
            }
        })

        // Edit mode: prefill the form from the address and change the button and remove behaviour.
        if (intent.hasExtra(EXTRA_ADDRESS)) {

            address = intent.extras?.get(EXTRA_ADDRESS) as ProfileResponse.Data.Address?

            address?.run {

                mFullnameView.field(this.displayName)
                mAddressView1.field(this.addr1)
                mZipView.field(this.zip)
                mPhoneView.field(this.mobileNo)
                // Email is taken from the cached user profile, not from the address.
                mEmailView.field(CacheManager.getUserProfileLD().value?.profile?.email)
                // Default flags are stored as strings: only "1" checks the box, and any other
                // value or null leaves it unchecked.
                mBillingCB.isChecked = this.defaultBilling == "1"
                mShippingCB.isChecked = this.defaultShipping == "1"

                // Only countryId and a name taken from countryDesc are set here; the posted value
                // then goes through the same observer as a picker result.
                this.countryId?.run {
                    val country = CountryResponse.Data.Country()
                    country.countryId = this
                    country.name = this@EditAddressActivity.address?.countryDesc
                    selectedCountry.postValue(country)
                }

                this.stateId?.run {
                    val state = StateResponse.Data()
                    state.id = this
                    state.name = this@EditAddressActivity.address?.stateDesc

                    // A state id of "0" counts as no state. For example, stateId "0" posts null,
                    // so the state field is cleared and the city picker stays disabled.
                    if (state.id == null || state.id.equals("0")) {
                        selectedState.postValue(null)
                    } else {
                        selectedState.postValue(state)
                    }
                }

                this.cityId?.run {
                    val city = CityResponse.Data()
                    city.id = this
                    city.name = this@EditAddressActivity.address?.cityDesc
                    selectedCity.postValue(city)
                }

                mTitleTB.title(LabelManager.getLabel("edit_address"))
                mActionTV.text = LabelManager.getLabel("update")

                // Replaces the add listener from setupLabel, so the button edits this address by
                // its addressId.
                mActionTV.setOnClickListener {

                    this@EditAddressActivity.presenter.editAddress(
                        mFullnameView.field(),
                        mAddressView1.field(),
                        mZipView.field(),
                        selectedCountry.value?.countryId,
                        selectedState.value?.id,
                        selectedCity.value?.id,
                        mPhoneView.field(),
                        mEmailView.field(),
                        mShippingCB.isChecked,
                        mBillingCB.isChecked,
                        this@EditAddressActivity.address?.addressId
                    )
                }

                // The comparison is with false, so a null isDefault also keeps the remove button
                // and spacer hidden; default addresses can't be removed from here.
                if (this.isDefault == false) {
                    mRemoveTV.visibility = View.VISIBLE
                    mSpacerView.visibility = View.VISIBLE
                }

                mRemoveTV.setOnClickListener {

                    DualButtonDialog(this@EditAddressActivity)
                        .left(LabelManager.getLabel("cancel"))
                        .right(LabelManager.getLabel("confirm"))
                        .listener(object : BaseDualButtonListener {
                            // Cancel runs no code here.
                            override fun onLeft() {

                            }

                            override fun onRight() {

                                // Removal sends the edited address id and a fixed second argument;
                                // the outcome returns through onResponseSuccess or
                                // onResponseError.
                                this@EditAddressActivity.presenter.removeAddress(
                                    this@EditAddressActivity.address?.addressId,
                                    "I"
                                )
                            }

                        })
                        .title(LabelManager.getLabel("do_you_wish_to_delete_the_address"))
                        .message(LabelManager.getLabel("address_cant_recovered_once_removed"))
                        .show()
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled, so a cancelled picker leaves the current selection unchanged.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                REQUEST_CODE_SELECT_COUNTRY -> {

                    // The picker must return its choice under "extra_result"; the cast is to a
                    // non-null type, so a missing result throws here.
                    val country =
                        data?.extras?.get("extra_result") as CountryResponse.Data.Country
                    selectedCountry.postValue(country)
                    // A new country makes the old state and city invalid. For example, picking
                    // another country clears state and city, and the state observer then disables
                    // the city picker.
                    selectedState.postValue(null)
                    selectedCity.postValue(null)
                }

                REQUEST_CODE_SELECT_STATE -> {

                    val state =
                        data?.extras?.get("extra_result") as StateResponse.Data
                    // A new state clears the city, because cities are looked up by state id.
                    selectedState.postValue(state)
                    selectedCity.postValue(null)
                }

                REQUEST_CODE_SELECT_CITY -> {

                    val city =
                        data?.extras?.get("extra_result") as CityResponse.Data
                    selectedCity.postValue(city)
                }

                else -> {
                }
            }
        }
    }

    override fun onResponseSuccess(msg: String?) {
        SingleButtonDialog(this)
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {

                    // Sets RESULT_OK before closing, so the screen that started this one for a
                    // result receives it.
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
            })
            .action(LabelManager.getLabel("ok"))
            .title(getString(R.string.app_name))
            .message(msg)
            .show()
    }

    override fun onResponseError(msg: String?) {

        // Errors only show a dialog; the screen stays open with the entered values kept.
        SingleButtonDialog(this).generalErrorDialog(msg).show()
    }
}
