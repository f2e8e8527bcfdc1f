/*
 * Shows a purchase history screen in which a filter bar picks which HistoryMainFragment fills mRL.
 * Dagger fills fragmentType and subFragmentType from the launching intent, and setupView reads
 * fragmentType, so injection has to run first. setupView preselects the matching category and the
 * first sort option. Each filter choice goes through onFilterItemSelected to setupFragment.
 * HistoryMainFragment writes subFragmentType back whenever a page is selected, so any fragment
 * built afterwards starts from that status.
 */
package com.welmevan.vmore.screen.profile

import android.content.Context
import android.content.Intent

import com.google.gson.Gson
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.CategoryResponse
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.widget.BaseFilterRecyclerView

import kotlinx.android.synthetic.main.activity_history.*

import javax.inject.Inject

class HistoryActivity : BaseActivity(), BaseFilterRecyclerView.FilterListener {

    /**
     * Comes from HistoryActivityModule, which reads EXTRA_TYPE and falls back to Type.all.
     */
    @Inject
    lateinit var fragmentType: HistoryMainFragment.Type
    /**
     * Decoded from the JSON under EXTRA_SUB_FRAGMENT_TYPE, then overwritten by HistoryMainFragment
     * when the user selects a page whose sub fragment has a type.
     */
    @Inject
    @JvmField
    var subFragmentType: ProfileResponse.Data.OrderStatus? = null

    var fragment: HistoryMainFragment? = null

    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_SUB_FRAGMENT_TYPE = "extra_sub_fragment_type"

        /**
         * The enum type travels as a Serializable extra while the status goes as a Gson JSON
         * string; a null context returns before anything launches.
         */
        fun start(mContext: Context?, type: HistoryMainFragment.Type?, subType: ProfileResponse.Data.OrderStatus) {
            val intent = Intent(mContext ?: return, HistoryActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_SUB_FRAGMENT_TYPE, Gson().toJson(subType))

            if (mContext != null) {
                mContext.pushActivity(
                    intent
                )
            }
        }

        /**
         * Leaves out EXTRA_TYPE, so the screen opens on Type.all.
         */
        fun start(mContext: Context?, type: ProfileResponse.Data.OrderStatus) {
            val intent = Intent(mContext ?: return, HistoryActivity::class.java)
            intent.putExtra(EXTRA_SUB_FRAGMENT_TYPE, Gson().toJson(type))

            if (mContext != null) {
                mContext.pushActivity(
                    intent
                )
            }
        }
    }

    override fun setupDagger() {
        DaggerHistoryActivityComponent.builder()
            .appComponent(getAppComponent())
            .historyActivityModule(HistoryActivityModule(this))
            .build()
            .inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_history

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("purchase_history"))
    }

    override fun setupView() {
        mTitleTB.disableSearch()
        mFilterRV.setSelectedBackground(R.drawable.background_button_yellow_radius_6)
        mFilterRV.setFilterListener(this)
        // Picks the category whose id equals the enum constant's name, e.g. Type.marketplace
        // selects the category with id "marketplace".
        mFilterRV.onDefaultCategorySelection(mFilterRV.categoryList.firstOrNull { it.id == (fragmentType.name) })
        mFilterRV.onDefaultSortBySelection(mFilterRV.sortList.firstOrNull())
    }

    override fun getCategoryList(): MutableList<CategoryResponse.Data.Category> {
        return mFilterRV.categoryList
    }

    override fun onFilterItemSelected() {
        val type = historyFragmentType(mFilterRV.getSelectedCategoryId())

        setupFragment(type, mFilterRV.selectedSortItem?.sortField , mFilterRV.selectedSortItem?.sort)
    }

    private fun setupFragment(type: HistoryMainFragment.Type?, sortField: String?, sort: String?) {
        if (type != null) {
            // Same type keeps the existing fragment and its pager, only passing the new sort
            // values and reloading its pages; any other type builds a fresh fragment.
            if (fragment != null && type == fragment!!.type) {
                fragment!!.sortFiled = sortField
                fragment!!.sort = sort
                fragment!!.onRefresh()
            } else {
                fragment = HistoryMainFragment.newInstance(type, sortField, sort , subFragmentType)

                supportFragmentManager.beginTransaction().replace(R.id.mRL, fragment!!).commit()
            }
        }
    }

    /**
     * Category ids that match no Type name give null, and setupFragment then leaves the current
     * fragment alone.
     */
    private fun historyFragmentType(categoryId: String?): HistoryMainFragment.Type? {
        return HistoryMainFragment.Type.values().firstOrNull { it.name == categoryId }
    }
}
