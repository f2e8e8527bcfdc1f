/*
 * Screen where the user writes a contact request to one referral entry and submits it. start puts
 * the entry into the launching intent, and the Dagger component built in setupDagger reads it back
 * as referralItem and creates the presenter with this activity as its view. Submitting sends the
 * entry's nickName and tsid and the typed text through the presenter. The presenter answers
 * through onRequestContactSuccess or onRequestContactError, and each shows a single-button dialog.
 */
package com.welmevan.vmore.screen.profile

import android.content.Context
import android.content.Intent
import android.view.View
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.ReferralListResponse
import com.welmevan.vmore.model.response.RequestContactResponse
import com.welmevan.vmore.utils.KeyboardManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.obrafen.wkdialog.BaseSingleButtonListener
import kotlinx.android.synthetic.main.activity_request_contact.*
import javax.inject.Inject

class RequestContactActivity : BaseActivity(), RequestContactActivityContract.View {

    @Inject
    lateinit var presenter: RequestContactActivityPresenterImpl

    /**
     * Read from the intent extra that start writes; the module casts it to a non-null type, so
     * this screen needs a non-null item.
     */
    @Inject
    lateinit var referralItem: ReferralListResponse.Data.List

    companion object {
        val EXTRA_REFERRAL_ITEM = "extra_referral_item"

        fun start(context: Context?, item: ReferralListResponse.Data.List?) {
            with(Intent(context ?: return, RequestContactActivity::class.java)
            ) {
                putExtra(EXTRA_REFERRAL_ITEM, item)
                // A null context has already returned before the intent was built.
                context?.pushActivity(this)
            }
        }
    }

    override fun setupDagger() {
        DaggerRequestContactActivityComponent.builder()
            .appComponent(getAppComponent())
            .requestContactActivityModule(RequestContactActivityModule(this))
            .build()
            .inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_request_contact

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("request_contact"))
        mSectionTV.text = LabelManager.getLabel("description")
        mActionPanel.action(LabelManager.getLabel("submit"))
    }

    override fun setupView() {
        mTitleTB.disableSearch()

        KeyboardManager(root, this)

        mActionPanel.clickAction(View.OnClickListener {
            // isBlank treats whitespace-only input as empty, so "   " shows the required-field
            // dialog instead of sending. Non-blank text is sent exactly as typed, without
            // trimming.
            if (mRequestET.text.toString().isBlank()) {
                requestFieldFocus()
            } else {
                presenter.requestContact(
                    referralItem.nickName,
                    referralItem.tsid,
                    mRequestET.text.toString()
                )
            }
        })
    }

    override fun onRequestContactSuccess(requestContactResponse: RequestContactResponse?) {
        SingleButtonDialog(this)
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    // Leaves the screen only after the user confirms the success dialog.
                    onBackPressed()
                }
            })
            .action(LabelManager.getLabel("go_back"))
            .title(getString(R.string.app_name))
            .message(LabelManager.getLabel(requestContactResponse?.data?.message))
            .show()
    }

    override fun onRequestContactError(baseResponse: BaseResponse?) {
        SingleButtonDialog(this)
            .generalErrorDialog(baseResponse?.message)
            .show()
    }

    /**
     * Asks for the missing text and moves focus to the input once the user confirms the dialog.
     */
    private fun requestFieldFocus() {
        SingleButtonDialog(this)
            .generalErrorDialog(LabelManager.getLabel("please_fill_in_required_field"))
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    mRequestET.requestFocus()
                }
            })
            .show()
    }
}
