/*
 * Shows a single-choice list of languages, countries, states or cities and acts on the entry the
 * user picks. The injected type decides which list is loaded: language and country lists reuse
 * responses cached in CacheManager, and state and city lists are requested with the parent id from
 * the intent. Each show method marks the entry that matches selectedId before it gives the list to
 * the adapter. When the action button is pressed, the chosen item is either returned to the caller
 * as a result or applied here: a language through selectLanguage, a country by resetting the cart,
 * selecting the country and starting MainActivity.
 */
package com.welmevan.vmore.screen.landing.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.SelectionAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.enum_.SelectionType
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CityResponse
import com.welmevan.vmore.model.response.CountryResponse
import com.welmevan.vmore.model.response.LanguageResponse
import com.welmevan.vmore.model.response.StateResponse
import com.welmevan.vmore.screen.landing.MainActivity
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.utils.pushActivityForResult
import com.welmevan.vmore.viewholder.holder.SelectionHolder
import com.welmevan.vmore.viewholder.holder.SelectionItem
import java.io.Serializable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_selection.*
import org.json.JSONObject

class SelectionActivity : BaseActivity(), SelectionActivityContract.View {

    @Inject
    lateinit var presenter: SelectionActivityContract.Presenter

    @Inject
    lateinit var selectionAdapter: SelectionAdapter

    @Inject
    lateinit var type: SelectionType

    /**
     * Each show method compares this value with item ids; a null value unmarks every language and
     * country item but leaves state and city items as they are.
     */
    @JvmField
    @Inject
    var selectedId: String? = null

    /**
     * setupLabel reads this from the intent, and only the requestCode overload of start puts true
     * there; the click handler reads it when the button is pressed to decide whether the choice is
     * returned or applied.
     */
    var selectionMode = false

    override fun provideLayoutId(): Int = R.layout.activity_selection

    override fun setupDagger() {
        // Builds the component from the app component and a module that holds this activity and
        // the list view, then fills the Inject fields; presenter, adapter, type and selectedId
        // cannot be used before this runs.
        DaggerSelectionActivityComponent.builder()
            .appComponent(getAppComponent(this))
            .selectionActivityModule(SelectionActivityModule(this, mRV))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        selectionMode = intent.getBooleanExtra(EXTRA_SELECTION_MODE, false)
        when {
            selectionMode -> mActionPanel.action(LabelManager.getLabel("select"))
            else -> mActionPanel.action(LabelManager.getLabel("submit"))
        }
        when (type) {
            SelectionType.LANGUAGE -> mTitleTB.title(LabelManager.getLabel("language"))
            SelectionType.COUNTRY -> mTitleTB.title(LabelManager.getLabel("country"))
            SelectionType.STATE -> mTitleTB.title(LabelManager.getLabel("state"))
            SelectionType.CITY -> mTitleTB.title(LabelManager.getLabel("city"))
            else -> {
            }
        }
    }

    override fun setupView() {

        lightTheme()
        mTitleTB.disableSearch()

        // Language and country lists may come from the cache, while state and city lists always go
        // to the presenter with the parent id that start put into EXTRA_ID.
        when (type) {
            SelectionType.LANGUAGE -> {
                showLanguageSelectionList()
            }
            SelectionType.COUNTRY -> {
                showCountrySelectionList()
            }
            SelectionType.STATE -> {
                presenter.getStateList(intent.getStringExtra(EXTRA_ID))
            }
            SelectionType.CITY -> {
                presenter.getCityList(intent.getStringExtra(EXTRA_ID))
            }
            else -> {
            }
        }

        mActionPanel.clickAction(object : View.OnClickListener {

            override fun onClick(view: View?) {
                // Prefer the adapter's selectedItem; if it is null, take the first SelectionItem
                // whose itemSelected flag is set, such as the entry a show method marked from
                // selectedId.
                var selectItem = selectionAdapter.selectedItem

                if (selectItem == null) {
                    selectItem = selectionAdapter.list.mapNotNull { it as? SelectionItem }
                        .filter { it.itemSelected }
                        .firstOrNull()
                }

                // If neither source gives an item, show an error dialog and stay on this screen.
                if (selectItem == null) {
                    SingleButtonDialog(this@SelectionActivity).generalErrorDialog(
                        getString(R.string.app_name),
                        LabelManager.getLabel("you_did_not_select_any_option")
                    )
                        .show()
                    return
                }

                if (selectionMode) {
                    // The cast throws if the item type is not Serializable; the item goes out
                    // under EXTRA_RESULT, and onBackPressed then leaves this screen.
                    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, selectItem as Serializable))
                    onBackPressed()
                } else {
                    // Outside selection mode only language and country items have an effect; a
                    // state or city item passes both checks and nothing happens.
                    if (selectItem is LanguageResponse.Data.Language) {
                        selectLanguage(selectItem)
                    } else if (selectItem is CountryResponse.Data.Country) {
                        // The cart LiveData is set to null before the country changes, then
                        // MainActivity is started with true as its second argument.
                        CacheManager.cartListLD.postValue(null)
                        selectCountry(selectItem)
                        MainActivity.start(this@SelectionActivity, true)
                    }
                }
            }
        })
    }

    override fun getTranslationListSuccess(jsonObject: JSONObject?) {
        super.getTranslationListSuccess(jsonObject)
        MainActivity.start(this)
    }

    /**
     * The overload that takes a response is used whenever CacheManager already holds one, and
     * showLanguage fills that cache, so later openings skip the no-argument load.
     */
    private fun showLanguageSelectionList() {
        if (CacheManager.languageResponse == null)
            presenter.getLanguageList()
        else presenter.getLanguageList(CacheManager.languageResponse)
    }

    private fun showCountrySelectionList() {
        if (CacheManager.countryResponse == null)
            presenter.getCountryList()
        else presenter.getCountryList(CacheManager.countryResponse)
    }

    override fun showLanguage(languageList: List<SelectionHolder>?, languageResponse: LanguageResponse?) {
        CacheManager.languageResponse = languageResponse
        // Each SelectionItem is cast to Language, so the list must hold only language entries.
        // Example: with selectedId "3" and ids "1" and "3", only the second item is marked; an
        // item with a null id always ends unmarked.
        languageList?.forEach {
            if (it is SelectionItem) it.itemSelected =
                (it as LanguageResponse.Data.Language).id?.equals(selectedId) ?: false
        }
        selectionAdapter.setList(languageList)
    }

    override fun showCountry(countryList: List<SelectionHolder>?, countryResponse: CountryResponse?) {
        CacheManager.countryResponse = countryResponse
        // Same marking as showLanguage but matched on countryId, and this response is cached for
        // later openings of the country list.
        countryList?.forEach {
            if (it is SelectionItem) it.itemSelected =
                (it as CountryResponse.Data.Country).countryId?.equals(selectedId) ?: false
        }
        selectionAdapter.setList(countryList)
    }

    override fun showState(stateList: List<SelectionHolder>?) {
        // Unlike the language and country lists, nothing changes here when selectedId is null, so
        // items keep the itemSelected value they came with; otherwise each item is cast to
        // StateResponse.Data and marked only if its id matches.
        stateList?.forEach {
            if (selectedId != null && it is SelectionItem) it.itemSelected =
                (it as StateResponse.Data).id.equals(selectedId)
        }
        selectionAdapter.setList(stateList)
    }

    override fun showCity(cityList: List<SelectionHolder>?) {
        // Same rule as showState, matched on the ids of CityResponse.Data items.
        cityList?.forEach {
            if (selectedId != null && it is SelectionItem) it.itemSelected =
                (it as CityResponse.Data).id.equals(selectedId)
        }
        selectionAdapter.setList(cityList)
    }

    companion object {

        /**
         * Intent extras: EXTRA_TYPE holds the SelectionType name, EXTRA_ID the parent id for state
         * and city lists, EXTRA_SELECTED_ID the id to preselect, EXTRA_SELECTION_MODE the result
         * flag, and EXTRA_RESULT the item that is returned.
         */
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_SELECTED_ID = "extra_selected_id"
        const val EXTRA_SELECTION_MODE = "extra_selection_mode"
        const val EXTRA_ID = "extra_id"
        const val EXTRA_RESULT = "extra_result"

        /**
         * Start the selection activity for the given type
         * */
        fun start(mContext: Context?, type: SelectionType, id: String?, selectedId: String?) {

            // A null context returns before any intent is built, so the later safe call always has
            // a context; the type is passed as its enum name string.
            val intent = Intent(mContext ?: return, SelectionActivity::class.java)
                .putExtra(EXTRA_TYPE, type.name)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_SELECTED_ID, selectedId)
            mContext?.pushActivity(intent)
        }

        /**
         * Start the selection activity for the given type, returning the selected item as a result
         * */
        fun start(mContext: Context?, type: SelectionType, id: String?, selectedId: String?, requestCode: Int) {

            // Sets the same extras as the other overload plus EXTRA_SELECTION_MODE as true, so the
            // chosen item comes back under EXTRA_RESULT for this requestCode instead of being
            // applied here.
            val intent = Intent(mContext ?: return, SelectionActivity::class.java)
                .putExtra(EXTRA_TYPE, type.name)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_SELECTED_ID, selectedId)
                .putExtra(EXTRA_SELECTION_MODE, true)
            mContext?.pushActivityForResult(intent, requestCode)
        }
    }
}
