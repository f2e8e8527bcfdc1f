/*
 * Shows the user's saved addresses from the cached profile, either to edit them or to pick one and
 * return it to the caller, depending on the injected mode. Dagger supplies the presenter, adapter
 * and mode, and the adapter calls back into this activity to add, edit or select. Edits open
 * EditAddressActivity for a result, and a successful result asks the presenter to reload the
 * profile.
 */
package com.welmevan.vmore.screen.profile

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import com.welmevan.vmore.R
import com.welmevan.vmore.adapter.AddressAdapter
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.enum_.AddressActionType
import com.welmevan.vmore.enum_.AddressType
import com.welmevan.vmore.extension.appComponent
import com.welmevan.vmore.model.response.ProfileResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.utils.pushActivityForResult
import com.welmevan.vmore.viewholder.holder.AddressAdd
import com.welmevan.vmore.viewholder.holder.AddressHolder
import com.welmevan.vmore.viewholder.holder.AddressSection

import android.content.Context

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_address_info.*

class AddressInfoActivity : BaseActivity(), AddressInfoActivityContract.View, AddressAdapter.AddressListener {

    @Inject
    lateinit var presenter: AddressInfoActivityContract.Presenter

    @Inject
    lateinit var adapter: AddressAdapter

    // Read by the module from the launching intent's EXTRA_MODE extra.
    @Inject
    lateinit var mode: AddressActionType

    override fun provideLayoutId(): Int {
        return R.layout.activity_address_info
    }

    override fun setupDagger() {
        // The RecyclerView is handed to the module, which attaches the adapter to it while
        // providing it.
        DaggerAddressInfoActivityComponent.builder().appComponent(appComponent).addressInfoActivityModule(AddressInfoActivityModule(this, mAddressRV)).build().inject(this)
    }

    override fun setupLabel() {
        // SELECT titles the screen as the shipping address, EDIT as a plain address.
        when(mode) {
            AddressActionType.SELECT -> {
                mTitleTB.title(LabelManager.getLabel("shipping_address"))
            }
            AddressActionType.EDIT -> {
                mTitleTB.title(LabelManager.getLabel("address"))
            }
        }

        mActionPanel.action(LabelManager.getLabel("submit")) {
        }
    }

    override fun setupView() {
        mTitleTB.disableSearch()

        // In SELECT mode the submit panel is hidden; picking a row goes through selectAddress
        // instead.
        if(mode == AddressActionType.SELECT) {
            mActionPanel.visibility = View.GONE
        }

        // Rebuilds the whole list on every profile emission, in order: shipping section and
        // address, billing section and address, additional section and addresses, then an add row
        // last. A profile with only a shipping address gives [SHIPPING section, address, add row].
        CacheManager.getUserProfileLD().observe(this, Observer {
            val list = arrayListOf<AddressHolder>()
            it?.defaultShippingAddress?.let {
                list.add(AddressSection(AddressType.SHIPPING))
                it.type = AddressType.SHIPPING
                list.add(it)
            }

            it?.defaultBillingAddress?.let {
                list.add(AddressSection(AddressType.BILLING))
                it.type = AddressType.BILLING
                list.add(it)
            }

            it?.additionalAddressList?.let {
                // An empty additional list adds no ADDITIONAL header, just as a missing shipping
                // or billing address drops its section.
                if(it.isNotEmpty()) {
                    list.add(AddressSection(AddressType.ADDITIONAL))

                    it.forEach { addr ->
                        addr.type = AddressType.ADDITIONAL
                        list.add(addr)
                    }
                }
            }

            list.add(AddressAdd())

            adapter.setList(list)

        })

    }

    override fun addAddress() {
        EditAddressActivity.start(this, REQUEST_CODE_EDIT_ADDRESS)
    }

    // Only SHIPPING and BILLING are handled, by reading the current default address from the
    // cached profile; a null type or ADDITIONAL opens nothing.
    override fun editAddress(type: AddressType?) {
        type?.let {
            when(it) {
                AddressType.SHIPPING -> {
                    EditAddressActivity.start(this, CacheManager.getUserProfileLD().value?.defaultShippingAddress, REQUEST_CODE_EDIT_ADDRESS)
                }
                AddressType.BILLING -> {
                    EditAddressActivity.start(this, CacheManager.getUserProfileLD().value?.defaultBillingAddress, REQUEST_CODE_EDIT_ADDRESS)
                }
            }
        }
    }

    override fun editAddress(address: ProfileResponse.Data.Address?) {
        EditAddressActivity.start(this, address, REQUEST_CODE_EDIT_ADDRESS)
    }

    // Returns the chosen address under EXTRA_RESULT with RESULT_OK, then leaves the screen through
    // back navigation.
    override fun selectAddress(address: ProfileResponse.Data.Address?) {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, address)
        setResult(Activity.RESULT_OK, intent)
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful edit triggers a reload, using the selected language id and no dialog.
        if(requestCode == REQUEST_CODE_EDIT_ADDRESS && resultCode == Activity.RESULT_OK) {
            presenter.getProfile(CacheManager.getSelectedLanguage()?.id, false)
        }

    }

    companion object {
        const val EXTRA_MODE = "extra_mode"
        const val EXTRA_RESULT = "extra_result"
        const val REQUEST_CODE_EDIT_ADDRESS = 1

        /**
         * A null context returns before anything is built; a null requestCode starts the screen
         * normally, otherwise it starts for a result with that code.
         */
        fun start(mContext: Context?, mode: AddressActionType, requestCode: Int?) {
            val intent = Intent(mContext ?: return, AddressInfoActivity::class.java)
            intent.putExtra(EXTRA_MODE, mode)

            requestCode?.let {
                mContext?.pushActivityForResult(intent, it)
            } ?: run {
                mContext?.pushActivity(intent)
            }
        }
    }

}
