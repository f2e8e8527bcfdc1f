package com.welmevan.vmore.app

import android.os.Build

object AppsDevice {
    var os = "ANDROID"
    var device: String? = Build.MODEL
    var manufacture: String? = Build.MANUFACTURER
    var osVersion: String? = Build.VERSION.RELEASE
    var appVersion = "1.4.7"
}
