/*
 * Shows the referral sharing screen: translated labels, a QR code for the invite link, and buttons
 * that share or copy that link. The link arrives as the EXTRA_URL intent extra, which
 * ShareActivityModule reads and setupDagger injects as shareUrl together with the presenter;
 * setupView uses both, so injection has to happen first. The QR image URL is read from
 * CacheManager when present; otherwise the presenter requests one, and onGenerateQrSuccess stores
 * the result so later visits skip the request. A connection failure opens a dialog whose retry
 * sends the same request again.
 */
package com.welmevan.vmore.screen.social

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.extension.shareText
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import com.obrafen.wkdialog.BaseSingleButtonListener
import kotlinx.android.synthetic.main.activity_share.*
import javax.inject.Inject

class ShareActivity : BaseActivity(), ShareActivityContract.View, View.OnClickListener {
    @Inject
    lateinit var presenter: ShareActivityContract.Presenter

    @Inject
    lateinit var shareUrl: String

    companion object {
        const val EXTRA_URL = "extra_url"
        const val LABEL_COPIED_TEXT = "Copied Text"

        fun start(mContext: Context?, url: String?) {
            // A null context ends the call here, before any intent is built or started.
            val intent = Intent(mContext ?: return, ShareActivity::class.java)
            // A null url is still put as the extra; the module then turns the missing string into
            // an empty shareUrl.
            intent.putExtra(EXTRA_URL, url)
            if (mContext != null) {
                pushActivity(mContext, intent)
            }
        }
    }

    override fun setupDagger() {
        DaggerShareActivityComponent.builder()
            .appComponent((getAppComponent(this))).shareActivityModule((ShareActivityModule(this)))
            .build().inject(this)
    }

    override fun provideLayoutId(): Int = R.layout.activity_share

    override fun setupLabel() {
        mTitleTB.title(LabelManager.getLabel("sharing_is_rewarding"))
        mReferAFriendToVmore.text = LabelManager.getLabel("refer_a_friend_to_v_more")

        mShopRI.iconLabel(LabelManager.getLabel("shop"))
        mShopRI.label(LabelManager.getLabel("they_buy"))

        mSaveRI.iconLabel(LabelManager.getLabel("save_sharing"))
        mSaveRI.label(LabelManager.getLabel("they_get"))

        mEarnRI.iconLabel(LabelManager.getLabel("earn"))
        mEarnRI.label(LabelManager.getLabel("you_earn"))

        mYourInviteLink.text = LabelManager.getLabel("your_invite_link")
        mHowItWorksTV.text = LabelManager.getLabel("how_it_works")

        //if language is trandition/simplified chinese, enlarge font size
        if (CacheManager.getSelectedLanguage()?.locale == "zh-TW" || CacheManager.getSelectedLanguage()?.locale == "zh") {
            mShopRI.iconLabelTextSize(20f)
            mSaveRI.iconLabelTextSize(20f)
            mEarnRI.iconLabelTextSize(20f)
        }
    }

    override fun setupView() {
        lightTheme()
        mTitleTB.disableSearch()

        val qrImage = CacheManager.getQrIamge()
        // Without a cached QR image the presenter is asked for one; the logo URL is null if the
        // profile is not loaded yet.
        if (qrImage == null) {
            val data = CacheManager.getUserProfileLD().value
            val qrLogoUrl = data?.tellYourFriend?.qrLogo
            presenter.generateQr(link = shareUrl, qrLogoLink = qrLogoUrl)
        } else {
            ImageManager.loadImageWithUrl(this, CacheManager.getQrIamge(), mQrCode, true)
        }

        mFacebookSB.button(
            R.mipmap.icon_facebook,
            R.drawable.background_share_facebook,
            LabelManager.getLabel("share_on_facebook")
        )

        mWhatappsSB.button(
            R.mipmap.icon_whatapps,
            R.drawable.background_share_whatapps,
            LabelManager.getLabel("share_on_whatsapp")
        )

        mShareIV.setOnClickListener(this)
        mFacebookSB.setOnClickListener(this)
        mWhatappsSB.setOnClickListener(this)
        mInviteLink.setOnClickListener(this)
        // The text set here is what the clipboard branch of onClick later copies.
        mInviteLink.setText(shareUrl)
        // The banner URL is picked by the selected language locale, with the placeholder drawable
        // used while loading or when no URL is found.
        ImageManager.loadImageWithUrl(
            this,
            CacheManager.getUserProfileLD().value?.tellYourFriend
                ?.getUrlByLangId(CacheManager.getSelectedLanguage()?.locale),
            mHowWorkIV,
            R.drawable.vmore_banner_placeholder
        )
    }

    override fun onClick(v: View?) {
        if (v == mShareIV) {
            shareText(this@ShareActivity, "", shareUrl)
        } else if (v == mFacebookSB) {
            facebookShare(shareUrl)
        } else if (v == mWhatappsSB) {
            whatsappShare(shareUrl)
        } else if (v == mInviteLink) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever mInviteLink shows, which setupView set to shareUrl.
            val clip = ClipData.newPlainText(LABEL_COPIED_TEXT, mInviteLink.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, LabelManager.getLabel("copied_to_clipboard"), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * qrCode can be null when the response had no items; it is still shown and written to both
     * stores.
     */
    override fun onGenerateQrSuccess(qrCode: String?) {
        ImageManager.loadImageWithUrl(this, qrCode, mQrCode, true)
        prefManager.qrImage = qrCode
        CacheManager.qrIamge = qrCode
    }

    override fun onGenerateQrError() {
    }

    /**
     * Retry builds the request again from the current profile, so a logo loaded since the first
     * attempt is included.
     */
    override fun onInternetError() {
        SingleButtonDialog(this).generalErrorDialog(
            LabelManager.getLabel("connection_failed"),
            LabelManager.getLabel("please_check_your_network_connection"),
            LabelManager.getLabel("retry")
        ).listener(object : BaseSingleButtonListener {
            override fun onAction() {
                val data = CacheManager.getUserProfileLD().value
                val qrLogoUrl = data?.tellYourFriend?.qrLogo
                presenter.generateQr(link = shareUrl, qrLogoLink = qrLogoUrl)
            }
        }).show()
    }
}
