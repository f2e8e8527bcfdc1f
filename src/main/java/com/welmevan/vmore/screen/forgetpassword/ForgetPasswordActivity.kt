/*
 * Runs the forgot-password screen, which has a toolbar, one email field and an action-panel button
 * that hands the address to an injected presenter. setupDagger builds the component with the
 * activity itself as the view, so the presenter reports back through onResponseSuccess or
 * onResponseError. A blank field shows an error dialog and sends no request. On success, a dialog
 * shows the returned message, and its OK button leaves the screen through onBackPressed.
 */
package com.welmevan.vmore.screen.forgetpassword

import android.content.Context
import android.content.Intent
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.widget.ActionPanel
import com.welmevan.vmore.widget.FlexibleLabelEditText
import com.welmevan.vmore.widget.TitleToolbar
import com.obrafen.wkdialog.BaseSingleButtonListener
import kotlinx.android.synthetic.main.activity_forgot_password.*
import javax.inject.Inject

class ForgetPasswordActivity : BaseActivity(), ForgetPasswordActivityContract.View {

    /**
     * This is set only when setupDagger calls inject(this), and the send action reads it.
     */
    @Inject
    lateinit var presenter: ForgetPasswordActivityContract.Presenter

    companion object {
        /**
         * A null context starts nothing; it returns before any intent is built.
         */
        fun start(mContext: Context?) {
            Intent(mContext ?: return, ForgetPasswordActivity::class.java).also { intent ->
                mContext?.pushActivity(intent)
            }
        }
    }

    override fun setupDagger() {
        DaggerForgetPasswordActivityComponent.builder()
                .appComponent(getAppComponent(this))
                .forgetPasswordActivityModule(ForgetPasswordActivityModule(this))
                .build()
                .inject(this)
    }

    override fun setupLabel() {
        mActionPanel.action(LabelManager.getLabel("send")) {
            // isNullOrBlank counts null, empty and whitespace-only input as missing, so "  " shows
            // the required-field dialog.
            if (mEmailET.field().isNullOrBlank()) {
                SingleButtonDialog(this).generalErrorDialog(LabelManager.getLabel("please_fill_in_required_field")).show()
            } else {
                presenter.forgetPassword(mEmailET.field())
            }
        }

        mEmailET.label(LabelManager.getLabel("email"))
        mEmailET.hint(LabelManager.getLabel("enter_your_email_address"))
    }

    override fun setupView() {
        mToolbar.disableSearch()
        mToolbar.title(LabelManager.getLabel("forgot_password"))

        mEmailET.fullDivider()
    }

    override fun provideLayoutId(): Int = R.layout.activity_forgot_password

    override fun onResponseSuccess(msg: String?) {
        SingleButtonDialog(this)
                .listener(object : BaseSingleButtonListener {
                    override fun onAction() {
                        // Pressing OK pops this screen, so the user returns to the previous one
                        // after a successful request.
                        onBackPressed()
                    }
                })
                .action(LabelManager.getLabel("ok"))
                .title(getString(R.string.app_name))
                .message(msg)
                .show()

    }

    override fun onResponseError(msg: String?) {
        SingleButtonDialog(this).generalErrorDialog(msg).show()
    }
}
