/*
 * Maps a deal's notes: data.notes holds a list of note strings and an image whose web_banner gives
 * one banner value; every level may be null.
 */
package com.welmevan.vmore.model.response

import com.google.gson.annotations.SerializedName

class DealNoteResponse : BaseResponse() {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("notes")
        var notes: Notes? = null

        class Notes {
            @SerializedName("image")
            var image: Image? = null

            @SerializedName("note")
            var note: List<String>? = null

            class Image {
                @SerializedName("web_banner")
                var webBanner: String? = null
            }
        }
    }
}
