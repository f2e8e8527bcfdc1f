/*
 * Shows one bargain merchant: its name, rebate, images and HTML description, with a shop-now
 * button that opens the merchant link. Callers use one of the start overloads, which turn their
 * model into an Affiliate, store it as JSON in the intent extra and push this screen. The Dagger
 * module parses that extra back, and setupLabel and setupView read the injected affiliate to fill
 * the views.
 */
package com.welmevan.vmore.screen.landing.bargain4pal

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible

import com.google.gson.Gson
import com.welmevan.vmore.R
import com.welmevan.vmore.app.data.CacheManager
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.extension.getAppComponent
import com.welmevan.vmore.model.response.B4PItemResponse
import com.welmevan.vmore.model.response.B4PListingResponse
import com.welmevan.vmore.model.response.HomeResponse
import com.welmevan.vmore.model.response.SpecialOfferListingResponse
import com.welmevan.vmore.utils.ImageManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import kotlinx.android.synthetic.main.activity_b4p_item_shop_now.*

import javax.inject.Inject

class B4PItemShopNowActivity : BaseActivity() {

    /**
     * Built by the module from the EXTRA_AFFILIATE JSON and set only once setupDagger has run, so
     * reading it earlier throws.
     */
    @Inject
    lateinit var affiliate: B4PItemResponse.Data.AffiliateCategoryShop.Affiliate
    var appUrlToLaunch: String? = null

    companion object {
        /**
         * Key under which every start overload stores the affiliate as JSON, read back by
         * B4PItemShopNowActivityModule.
         */
        val EXTRA_AFFILIATE = "extra_affiliate"
        fun start(
            context: Context?,
            affiliate: B4PItemResponse.Data.AffiliateCategoryShop.Affiliate?
        ) {
            // Serialized as is; Gson writes the fields under their own names, and the module reads
            // back only those matching Affiliate's fields.
            val intent = Intent(context, B4PItemShopNowActivity::class.java)
            intent.putExtra(EXTRA_AFFILIATE, Gson().toJson(affiliate))
            context?.pushActivity(intent)
        }

        fun start(
            context: Context?,
            affiliate: HomeResponse.Data.ProductB4PRecommended.Affiliate?
        ) {
            // Serialized directly like the overload above, so only fields whose JSON names match
            // Affiliate are read back.
            val intent = Intent(context, B4PItemShopNowActivity::class.java)
            intent.putExtra(EXTRA_AFFILIATE, Gson().toJson(affiliate))
            context?.pushActivity(intent)
        }

        fun start(
            context: Context?,
            affiliate: SpecialOfferListingResponse.Data.ProductB4PSpecialOffers?
        ) {

            // Copies the special-offer fields onto an Affiliate because their names differ, e.g.
            // title becomes merchantName and url becomes mobileUrl; a null offer gives an
            // Affiliate with every copied field null.
            val aff = B4PItemResponse.Data.AffiliateCategoryShop.Affiliate().also {
                it.id = affiliate?.id
                it.merchantName = affiliate?.title
                it.mobileImgPath = affiliate?.mobileBgImgPath
                it.mobileUrl = affiliate?.url
                it.rebate = affiliate?.rebate
                it.description = affiliate?.fullDescription
                it.imageText = affiliate?.imageText
                it.seasonalImg = affiliate?.seasonalImg
            }

            val intent = Intent(context, B4PItemShopNowActivity::class.java)
            intent.putExtra(EXTRA_AFFILIATE, Gson().toJson(aff))
            context?.pushActivity(intent)
        }

        fun start(
            context: Context?,
            affiliate: B4PListingResponse.Data.Bargain?
        ) {

            // Same mapping for a listing bargain, where only title is renamed to merchantName.
            val aff = B4PItemResponse.Data.AffiliateCategoryShop.Affiliate().also {
                it.id = affiliate?.id
                it.merchantName = affiliate?.title
                it.mobileImgPath = affiliate?.mobileImgPath
                it.mobileUrl = affiliate?.mobileUrl
                it.rebate = affiliate?.rebate
                it.description = affiliate?.description
                it.imageText = affiliate?.imageText
                it.seasonalImg = affiliate?.seasonalImg
            }

            val intent = Intent(context, B4PItemShopNowActivity::class.java)
            intent.putExtra(EXTRA_AFFILIATE, Gson().toJson(aff))
            context?.pushActivity(intent)
        }
    }

    override fun provideLayoutId(): Int = R.layout.activity_b4p_item_shop_now

    override fun setupDagger() {
        DaggerB4PItemShopNowActivityComponent.builder()
            .appComponent(getAppComponent())
            .b4PItemShopNowActivityModule(B4PItemShopNowActivityModule(this))
            .build()
            .inject(this)
    }

    override fun setupLabel() {
        mToolbar.title(affiliate.merchantName.toString())
        mInstructionTV.text = LabelManager.getLabel("enjoy_your_shopping!")
        mShopNowTV.text = LabelManager.getLabel("shop_now")
        ImageManager.loadImageWithUrl(this, affiliate.seasonalImg, mImageTV, true)
        ImageManager.loadImageWithUrl(this, affiliate.mobileImgPath, mMerchantIV, true)
    }

    override fun setupView() {
        mToolbar.disableSearch()
        mDescWV.settings.javaScriptEnabled = true

        // Hidden when the seasonal image URL is null, empty or only whitespace.
        mImageTV.isVisible = !affiliate.seasonalImg.isNullOrBlank()

        mNameTV.text = affiliate.merchantName
        // Reads e.g. "<up_to> 15% <rebate>" for a rebate of 15, with both words taken from
        // LabelManager.
        mRebateTV.text = "${LabelManager.getLabel("up_to")} ${affiliate.rebate}% ${
            LabelManager.getLabel("rebate")
        }"

        mDescWV.webChromeClient = object : WebChromeClient() {}
        // Stretches every image in the description to the full width
        val content = "<script>" +
                "\n" +
                "        " +
                "\n" +
                "        document.addEventListener('DOMContentLoaded', function() {" +
                "\n" +
                "            var contents = document.getElementsByTagName('img'); " +
                "\n" +
                "            var i;" +
                "for(i=0;i<contents.length;i++){" +
                "\n" +
                "                document" +
                ".getElementsByTagName('img')[i].style.width = '100%';" +
                "            }" +
                "\n" +
                "        }, false);" +
                "\n" +
                "        \n" +
                "" +
                "        </script>"

        // The script goes before the description so it is in the document when DOMContentLoaded
        // fires.
        val data: ByteArray = "$content${affiliate.description}".toByteArray(Charsets.UTF_8)

        // Base64 lets loadData take the HTML as is; with plain encoding, characters such as '#'
        // and '%' in the description would be read as URL syntax.
        val text: String =
            Base64.encodeToString(data, Base64.DEFAULT)

        mDescWV.loadData(text, "text/html; charset=UTF-8", "base64")
        mDescWV.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Returning true cancels every navigation from links inside the description, so
                // the WebView keeps showing it.
                return true
            }
        }

        mShopNowTV.setOnClickListener {
            // Fill the user's email and username into the merchant link
            var url = affiliate.mobileUrl?.replace(
                "email",
                CacheManager.userProfileLD.value?.profile?.email ?: "",
                true
            )
            // Both replacements ignore case, so EMAIL or Username is filled too; with no cached
            // profile the placeholder becomes an empty string, and a null mobileUrl leaves url
            // null.
            url = url?.replace(
                "username",
                CacheManager.userProfileLD.value
                    ?.profile?.username ?: "",
                true
            )

            launchB4PUrl(url)
        }
    }

    /**
     * Opens appUrl with any app that handles ACTION_VIEW for it; when none does, the exception is
     * only printed and the screen stays as is.
     */
    private fun launchApp(appUrl: String) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(appUrl)
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

}
