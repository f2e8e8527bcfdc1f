/*
 * Gson model of app settings with a cart pickup URL and a list of FAQ URLs keyed by language id,
 * from which getFaqUrl picks one entry.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName
import java.util.Locale

class AppSettingResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("cart_pickup_url")
        var cartPickupUrl: String? = null
        @SerializedName("faq_url")
        var faqUrlList: List<FaqUrl>? = null
        // Falls back to the English entry when no entry matches the locale
        fun getFaqUrl(locale:String?= Locale.getDefault().language):String?{
            // Matching ignores case, so locale "EN" finds lang_id "en"; a null locale matches
            // nothing and goes to the fallback, and a null list or no match yields null.
            return (faqUrlList?.firstOrNull { it.langId?.equals(locale, ignoreCase = true) == true }
                ?: faqUrlList?.firstOrNull { it.langId?.equals("en", ignoreCase = true) == true })
                        ?.url
        }

        class FaqUrl {
            @SerializedName("lang_id")
            var langId: String? = null
            @SerializedName("url")
            var url: String? = null
        }
    }
}
