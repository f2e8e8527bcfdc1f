/*
 * Screen where the user changes their password: it checks the three fields locally, sends valid
 * input to the injected presenter, and shows the server's reply in a dialog. setupDagger must set
 * presenter before the submit button is tapped, because reading an unset lateinit property throws.
 * Results come back through updatePasswordSuccess, which shows a dialog whose single button goes
 * back, or through updatePasswordFailed, which shows an error dialog.
 */
package com.welmevan.vmore.screen.profile

import android.content.Context
import android.content.Intent
import android.view.View
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.widget.ActionPanel
import com.welmevan.vmore.widget.LabelEditText
import com.welmevan.vmore.widget.TitleToolbar
import com.obrafen.wkdialog.BaseSingleButtonListener
import javax.inject.Inject

class ChangePasswordActivity : BaseActivity(), ChangePasswordActivityContract.View {

    /**
     * Set only by the inject call in setupDagger; the module binds it to a presenter that holds
     * this activity as its view.
     */
    @Inject
    lateinit var presenter: ChangePasswordActivityContract.Presenter

    companion object {

        /**
         * Callers need only a Context; the explicit Intent targets this activity and pushActivity
         * performs the launch.
         */
        fun start(mContext: Context) {
            val intent = Intent(mContext, ChangePasswordActivity::class.java)
            pushActivity(mContext, intent)
        }
    }

    override fun provideLayoutId(): Int = R.layout.activity_change_password

    override fun setupDagger() {
        DaggerChangePasswordActivityComponent.builder()
            .appComponent(getAppComponent(this))
            .changePasswordActivityModule(ChangePasswordActivityModule(this))
            .build().inject(this)
    }

    override fun setupLabel() {
        findViewById<TitleToolbar>(R.id.mTitleTB).title(LabelManager.getLabel("change_password"))
        findViewById<LabelEditText>(R.id.mOldView).setup(LabelManager.getLabel("old_password"), false)
        findViewById<LabelEditText>(R.id.mNewView).setup(LabelManager.getLabel("new_password"), false)
        findViewById<LabelEditText>(R.id.mConfirmView).setup(LabelManager.getLabel("confirm_password"), true)
        findViewById<ActionPanel>(R.id.mActionPanel).action(LabelManager.getLabel("submit"), View.OnClickListener {
            // isNullOrBlank also rejects whitespace-only input such as "   ", while values with
            // spaces around them pass through untrimmed.
            if (findViewById<LabelEditText>(R.id.mOldView).field().isNullOrBlank()
                || findViewById<LabelEditText>(R.id.mNewView).field().isNullOrBlank()
                || findViewById<LabelEditText>(R.id.mConfirmView).field().isNullOrBlank()) {
                SingleButtonDialog(this).generalErrorDialog(LabelManager.getLabel("please_fill_in_required_field"))
                    .show()
                return@OnClickListener
            }
            // Compares string contents, not references, so "abc" against "abd" stops here with an
            // error dialog and no request is made.
            if (findViewById<LabelEditText>(R.id.mNewView).field() != findViewById<LabelEditText>(R.id.mConfirmView).field()) {
                SingleButtonDialog(this).generalErrorDialog(LabelManager.getLabel("new_password_and_old_password_not_match"))
                    .show()
                return@OnClickListener
            }

            // Confirm is sent too even though it already equals new, so the request carries all
            // three values.
            presenter.updatePassword(
                findViewById<LabelEditText>(R.id.mOldView).field(),
                findViewById<LabelEditText>(R.id.mNewView).field(),
                findViewById<LabelEditText>(R.id.mConfirmView).field()
            )
        })
    }

    override fun setupView() {
        findViewById<TitleToolbar>(R.id.mTitleTB).disableSearch()
        findViewById<LabelEditText>(R.id.mOldView).isPassword()
        findViewById<LabelEditText>(R.id.mNewView).isPassword()
        findViewById<LabelEditText>(R.id.mConfirmView).isPassword()
    }

    /**
     * msg may be null when the response had no message; tapping the single button calls
     * onBackPressed to go back.
     */
    override fun updatePasswordSuccess(msg: String?) {
        SingleButtonDialog(this)
            .listener(object : BaseSingleButtonListener {
                override fun onAction() {
                    onBackPressed()
                }
            })
            .action(LabelManager.getLabel("ok"))
            .message(msg)
            .title(getString(R.string.app_name))
            .show()
    }

    override fun updatePasswordFailed(msg: String?) {
        SingleButtonDialog(this).generalErrorDialog(msg).show()
    }
}
