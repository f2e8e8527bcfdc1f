/*
 * Shows the terms and conditions in a web view and, in force mode, makes the user tick a checkbox
 * and confirm before the screen can close. setupView reads the mode from the intent, wires the
 * panels, then asks the presenter for the term, which comes back through getTermSuccess as either
 * a URL or inline content. In force mode the checkbox is enabled once the page loads, ticking it
 * enables Continue, and Continue sends the agreement. Only a successful agreement closes the
 * screen, because back presses are ignored while forceMode is set.
 */
package com.welmevan.vmore.screen.term

import android.content.Context
import android.content.Intent
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CompoundButton

import com.binaryfork.spanny.Spanny
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.BaseResponse
import com.welmevan.vmore.model.response.TermResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.welmevan.vmore.widget.ProgressWebview

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_webview.*

class TermActivity : BaseActivity(),TermActivityContract.View{
    // Set once in setupView from the intent; it decides whether the agreement panel is shown and
    // whether back presses are ignored.
    var forceMode = false
    companion object {
        val EXTRA_FORCE_MODE = "extra_force_mode"
        /**
         * A null context is tolerated: it returns before any intent is built.
         */
        fun start(mContext: Context?, force: Boolean) {
            // The elvis return exits before an intent is built.
            val intent = Intent(mContext ?: return, TermActivity::class.java)
            intent.putExtra(EXTRA_FORCE_MODE,force)
            if (mContext != null) {
                mContext.pushActivity(intent)
            }
        }
    }
    // Filled by setupDagger, which has to run before setupView calls getTerm on it.
    @Inject
    lateinit var presenter: TermActivityContract.Presenter
    override fun setupDagger() {
        // TermActivityModule receives this activity and supplies a TermActivityPresenterImpl that
        // calls back into it as the view.
        DaggerTermActivityComponent.builder().appComponent(this.getAppComponent()).termActivityModule(TermActivityModule(this)).build()
            .inject(this)
    }

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("terms_and_conditions"))
        // The "agree_with_the" label and a space, followed by the terms label coloured with
        // colorYellowText.
        mTermTV.text = Spanny(LabelManager.getLabel("agree_with_the")+" ")
            .append(LabelManager.getLabel("terms_and_conditions"), ForegroundColorSpan(resources.getColor(R.color.colorYellowText)))
    }

    override fun setupView() {
        // A missing intent, missing extras or a missing key all give false.
        forceMode = intent?.extras?.getBoolean(EXTRA_FORCE_MODE,false) ?: false
        if(forceMode){
            // The user has to accept the terms before continuing
            mTitleTB.disableNavigate()
            mTermPanel.visibility = View.VISIBLE
            mActionPanel.visibility = View.VISIBLE
            // The agreement request runs only from this button, and the button is enabled only
            // while the checkbox is ticked.
            mActionPanel.action(LabelManager.getLabel("continue"),object : View.OnClickListener{
                override fun onClick(v: View?) {
                    presenter.updateProfileWithAgreement()
                }

            })
            // Continue starts disabled, and every tick or untick of the checkbox turns it on or
            // off.
            mActionPanel.enable(false)
            mTermCB.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    mActionPanel.enable(isChecked)
                }
            })
            mProgressWV.setWebViewListener(object : ProgressWebview.WebViewListener{
                override fun onPageLoaded() {
                    // The page-loaded listener is set only in force mode, so this is the only
                    // place here that enables the checkbox.
                    mTermCB.isEnabled = true
                }

                override fun onNonHttpUrlFound(url: String?) {

                }
            })
        }
        // Search is disabled and the term is requested in both modes.
        mTitleTB.disableSearch()
        presenter.getTerm("term")
    }

    override fun getTermSuccess(termResponse: TermResponse.Data?) {
        // Content that starts with "http" is opened as a page; anything else, including null
        // content, goes to loadData.
        var data = termResponse?.term?.content
        if(data?.startsWith("http") == true){
            mProgressWV.loadUrl(data)
        }else{
            mProgressWV.loadData(data)
        }
    }

    override fun updateProfileAgreementSuccess() {
        // Calls the parent directly, which gets past the forceMode block in onBackPressed so the
        // screen closes after agreeing.
        super.onBackPressed()
    }

    override fun updateProfileAgreementError(baseResponse: BaseResponse?) {
        SingleButtonDialog(this).generalErrorDialog(baseResponse?.message).show()
    }

    override fun onBackPressed() {
        // While forceMode is set, the back key does nothing, and the screen can only be left
        // through a successful agreement.
        if(forceMode) return
        super.onBackPressed()
    }

    // Retries with the same "term" id that setupView uses.
    override fun onRetry() = presenter.getTerm("term")

    override fun provideLayoutId(): Int  = R.layout.activity_webview
}
