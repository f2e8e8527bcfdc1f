/*
 * Shows a filter sheet that is launched for a result, edits a FilterItem passed in the intent and
 * returns it on apply. The Type extra decides which Dagger component injects the presenter,
 * adapters, title and FilterItem, and which branch of setupView runs. Picks in either grid come
 * back through onItemSelected and are written into the shared filterItem at once, while the two
 * dates are read only when apply is pressed. For MY_REFERRAL the presenter is asked for member
 * types, and getMemberTypeSuccess fills and shows the type grid.
 */
package com.welmevan.vmore.screen.rewardpassporttransaction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.FilterAdapter
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivityForResult
import com.welmevan.vmore.widget.ActionPanel
import com.welmevan.vmore.widget.DatePicker
import com.welmevan.vmore.widget.SFProDisplayBoldTextView
import com.welmevan.vmore.widget.SFProDisplayRegularTextView
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named

class RewardPassportFilterActivity : BaseActivity(), RewardPassportFilterActivityContract.View, FilterAdapter.FilterAdapterListener {

    /**
     * Sent as EXTRA_FILTER_TYPE and checked in both setupDagger and setupView.
     */
    enum class Type {
        REWARD_PASSPORT,
        MY_REFERRAL
    }


    @Inject
    lateinit var presenter: RewardPassportFilterActivityPresenterImpl

    @Inject
    lateinit var categoryName: String

    @Inject
    @Named("named_member_adapter")
    @JvmField
    var typeAdapter:FilterAdapter? = null

    @Inject
    @Named("named_sort_adapter")
    @JvmField
    var sortAdapter:FilterAdapter? = null

    /**
     * This is the object returned under FILTER_RESULT. onItemSelected and the apply button write
     * into it.
     */
    @Inject
    lateinit var filterItem:FilterItem


    override fun provideLayoutId(): Int {
        return R.layout.activity_reward_passport_filter
    }

    // Each filter type is wired by its own component; an unknown type injects nothing
    override fun setupDagger() {
        val type = intent.getSerializableExtra(EXTRA_FILTER_TYPE)
        if(type == Type.REWARD_PASSPORT) {
            // findViewById here needs the layout from provideLayoutId to be inflated already,
            // because the modules attach adapters to these RecyclerViews.
            return DaggerRewardPassportFilterActivityComponent.builder()
                .appComponent(getAppComponent(this))
                .rewardPassportFilterActivityModule(RewardPassportFilterActivityModule(this, findViewById(R.id.mTypeRV)))
                .build().inject(this)
        } else if(type == Type.MY_REFERRAL) {
            DaggerMyReferralFilterActivityComponent.builder()
                .appComponent(getAppComponent(this))
                .myReferralFilterActivityModule(MyReferralFilterActivityModule(this, findViewById(R.id.mTypeRV), findViewById(R.id.mSortRV)))
                .build().inject(this)
        }
    }

    override fun setupLabel() {
        findViewById<SFProDisplayBoldTextView>(R.id.mFilterTV).let {
            it.text = LabelManager.getLabel("filter")
        }

        findViewById<SFProDisplayRegularTextView>(R.id.mCustomDateRange).let {
            it.text = LabelManager.getLabel("custom_date_range")
        }

        findViewById<DatePicker>(R.id.mDateFromDP).let {
            it.setup(LabelManager.getLabel("date_from"))
        }

        findViewById<DatePicker>(R.id.mDateToDP).let {
            it.setup(LabelManager.getLabel("date_to"))
        }

        findViewById<SFProDisplayRegularTextView>(R.id.mTypeTV).let {
            // Shows the injected title. For MY_REFERRAL, getMemberTypeSuccess later overwrites it
            // with the title from the presenter.
            it.text = categoryName
        }

        findViewById<ActionPanel>(R.id.mActionPanel).let {
            it.action(LabelManager.getLabel("apply"))
        }

        findViewById<SFProDisplayRegularTextView>(R.id.mSortTV).let {
            it.text = LabelManager.getLabel("sort_by")
        }
    }

    override fun setupView() {
        val type = intent.getSerializableExtra(EXTRA_FILTER_TYPE)
        if(type == Type.REWARD_PASSPORT) {
            findViewById<LinearLayout>(R.id.mTypePanel).let {
                // The selection falls back to the adapter's first item when the incoming filter
                // has no category; for example, a fresh FilterItem selects list entry 0.
                it.visibility = if(typeAdapter != null) View.VISIBLE else View.GONE

                typeAdapter?.let {adapter ->
                    adapter.setSelectedItem(filterItem.categoryType ?: adapter.list?.firstOrNull())
                }
            }
        } else if(type == Type.MY_REFERRAL) {
            // Here the type panel's visibility is left to getMemberTypeSuccess, which shows it
            // only when a list arrives.
            presenter.getMemberType()

            // The module has already set the sort list, so with no prior sortBy the first sort
            // option is preselected.
            sortAdapter?.let { adapter ->
                adapter.setSelectedItem(filterItem.sortBy ?: adapter.list?.firstOrNull())
            }
        }

        findViewById<ImageView>(R.id.mCloseIV).let {
            it.setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    onBackPressed()
                }
            })
        }

        findViewById<LinearLayout>(R.id.mSortPanel).let {
            it.visibility = if(sortAdapter != null) View.VISIBLE else View.GONE
        }

        findViewById<DatePicker>(R.id.mDateFromDP).let {
            // Each picker bounds the other: a chosen from-date becomes the to-picker's minimum and
            // a chosen to-date becomes the from-picker's maximum, which keeps from no later than
            // to.
            it.setSelectDateListener(object: DatePicker.SelectDateListener {
                override fun onDateSelected(calendar: Calendar?) {
                    findViewById<DatePicker>(R.id.mDateToDP).setMinCalendar(calendar)
                }

            })
        }

        findViewById<DatePicker>(R.id.mDateToDP).let {
            it.setSelectDateListener(object: DatePicker.SelectDateListener {
                override fun onDateSelected(calendar: Calendar?) {
                    findViewById<DatePicker>(R.id.mDateFromDP).maxCalendar = calendar
                }

            })
        }

        findViewById<ActionPanel>(R.id.mActionPanel).let {
            it.clickAction(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    // onItemSelected has already stored category and sort, so only the dates are
                    // copied at this point.
                    filterItem.dateFrom = findViewById<DatePicker>(R.id.mDateFromDP).dateStr
                    filterItem.dateTo = findViewById<DatePicker>(R.id.mDateToDP).dateStr
                    val data = Intent()
                    data.putExtra(FILTER_RESULT, filterItem)
                    // The result must be set before onBackPressed closes the screen; the close
                    // icon sets none.
                    setResult(Activity.RESULT_OK, data)
                    onBackPressed()
                }
            })
        }
    }

    companion object {

        const val FILTER_RESULT = "filter_result"
        const val EXTRA_FILTER_ITEM = "extra_filter_item"
        const val EXTRA_FILTER_TYPE = "extra_filter_type"

        /**
         * Returns without launching when mContext is null. The caller matches the FILTER_RESULT
         * reply by requestCode.
         */
        fun start(mContext: Context?, requestCode:Int, filterItem: FilterItem, type: Type) {
            val intent = Intent(mContext ?: return, RewardPassportFilterActivity::class.java)
            intent.putExtra(EXTRA_FILTER_ITEM, filterItem)
            intent.putExtra(EXTRA_FILTER_TYPE, type)
            mContext?.let {
                pushActivityForResult(it, intent, requestCode)
            }
        }
    }

    /**
     * A null list changes nothing. Otherwise the title, items and selection are refreshed and the
     * panel is shown, restoring categoryType or else selecting the first item.
     */
    override fun getMemberTypeSuccess(title: String?, list: List<CategoryResponse.Data.Category>?) {
        list?.let {
            findViewById<SFProDisplayRegularTextView>(R.id.mTypeTV).let {
                it.text = title
            }
            typeAdapter?.let { adapter ->
                adapter.setList(it)
                adapter.setSelectedItem(filterItem.categoryType ?: it.firstOrNull())
            }
            findViewById<LinearLayout>(R.id.mTypePanel).let {
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun getMemberTypeError(msg: String?) {

    }

    /**
     * WALLET picks become categoryType and SORT picks become sortBy; any other adapter type is
     * ignored.
     */
    override fun onItemSelected(item: CategoryResponse.Data.Category?, type: FilterAdapter.Type) {
        if(type == FilterAdapter.Type.WALLET) {
            filterItem.categoryType = item
        } else if (type == FilterAdapter.Type.SORT) {
            filterItem.sortBy = item
        }
    }

    /**
     * Serializable so it can travel as an intent extra in both directions. The Category values it
     * holds must be serializable too, or writing it fails.
     */
    class FilterItem: Serializable {
        var dateFrom: String? = null
        var dateTo: String? = null
        var categoryType: CategoryResponse.Data.Category? = null
        var sortBy: CategoryResponse.Data.Category? = null
    }
}
