/*
 * Lets the user pick a country calling prefix and enter a mobile number, then returns both to the
 * caller as an activity result. The current prefix and number are read from the cached user
 * profile. The country is looked up in the cached country code list by that prefix. A LiveData
 * holds the selected country. Both the initial lookup and the selection dialog post into it, and
 * its observer updates the prefix label and region field. The Done action puts the LiveData's
 * current value and the typed number into the result and closes the screen.
 */
package com.welmevan.vmore.screen.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.DialogSelectionAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SelectionDialog
import com.welmevan.vmore.model.response.CountryCodeResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivityForResult
import kotlinx.android.synthetic.main.activity_change_mobile.*

class ChangeMobileActivity : BaseActivity() {

    // Holds null when the profile's prefix matches no cached country code, and the observer
    // ignores null.
    val selectedCountryPrefixLD = MutableLiveData<CountryCodeResponse.CountryCode>()

    companion object {
        // Callers read the results under these keys after the RESULT_OK from the Done action.
        val EXTRA_PREFIX_RESULT = "extra_prefix_result"
        val EXTRA_MOBILE_RESULT = "extra_mobile_result"

        fun start(context: Context?, requestCode: Int) {
            // A null context returns before any intent is built, so nothing is started.
            val intent = Intent(context ?: return, ChangeMobileActivity::class.java)
            context?.pushActivityForResult(intent, requestCode)
        }
    }


    override fun provideLayoutId(): Int {
        return R.layout.activity_change_mobile
    }

    override fun setupDagger() {
    }

    override fun setupLabel() {
        mRegionET.setup(LabelManager.getLabel("region"), false)
        // The mobile field's label starts as the profile's prefix and is replaced by the selected
        // country's calling code once the observer fires.
        mMobileET.setup(CacheManager.getUserProfileLD().value?.profile?.getMobilePrefixNo(), true)
        mActionPanel.action(LabelManager.getLabel("done"))
        // Missing parts fall back to empty strings; for example, prefix "+60" and number "123"
        // give the label text followed by ": +60 123".
        mSectionTV.text = LabelManager.getLabel("current_number") + ": " + (CacheManager.getUserProfileLD().value?.profile?.getMobilePrefixNo() ?: "") + " " + (CacheManager.getUserProfileLD().value?.profile?.mobileNo ?: "")
    }

    override fun setupView() {
        mTitleTB.disableSearch()
        mTitleTB.title(LabelManager.getLabel("change_mobile_number"))
        mRegionET.selection { showCountryCodeSelection() }
        mRegionET.hint(LabelManager.getLabel("region"))
        mMobileET.hint(LabelManager.getLabel("mobile_number"))
        mMobileET.isPhone()

        val selectedCountryPrefix = CacheManager.getCountryCodeResponseLD().value?.getCountryCodeByPrefixNo(CacheManager.getUserProfileLD().value?.profile?.getMobilePrefixNo())
        // postValue delivers on the main thread later, so the value is not yet readable on the
        // next line.
        selectedCountryPrefixLD.postValue(selectedCountryPrefix)
        mMobileET.field(CacheManager.getUserProfileLD().value?.profile?.mobileNo)
        // The observer is registered after the post, but it still receives the latest value once
        // the activity is active.
        selectedCountryPrefixLD.observe(this, Observer {
            if (it != null) {
                mMobileET.label(it.prefixCallingCode)
                mRegionET.field(LabelManager.getLabel(it.name))
            }
        })
        mActionPanel.clickAction {
            val intent = Intent()
            // Sends whatever the LiveData holds when tapped, which can be null if no country was
            // matched or chosen.
            intent.putExtra(EXTRA_PREFIX_RESULT, selectedCountryPrefixLD.value)
            intent.putExtra(EXTRA_MOBILE_RESULT, mMobileET.field())
            setResult(Activity.RESULT_OK, intent)
            // Closing with onBackPressed keeps the result set just above.
            onBackPressed()
        }
    }

    private fun showCountryCodeSelection() {
        // A selection is posted rather than set, so the field and label update on the observer's
        // next delivery.
        SelectionDialog(this, object : DialogSelectionAdapter.DialogSelectionAdapterListener<CountryCodeResponse.CountryCode> {
            override fun onItemSelected(selectionItem: CountryCodeResponse.CountryCode) {
                selectedCountryPrefixLD.postValue(selectionItem)
            }
        }, true)
                .title(LabelManager.getLabel("prefix"))
                .setList(CacheManager.getCountryCodeResponseLD().value?.data)
                .show()
    }

}
