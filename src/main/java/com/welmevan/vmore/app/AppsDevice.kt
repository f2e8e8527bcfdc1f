/*
 * Holds device and app identity values, taking the Build fields once when the object is first
 * used. They stay mutable so they can be replaced at runtime.
 */
package com.welmevan.vmore.app

import android.os.Build

object AppsDevice {
    var os = "ANDROID"
    var device: String? = Build.MODEL
    var manufacture: String? = Build.MANUFACTURER
    var osVersion: String? = Build.VERSION.RELEASE
    var appVersion = "1.4.7"

    // Java-style forms its callers use; @JvmName keeps them apart from the property accessors
    @JvmName("getOsCall") fun getOs() = os
    @JvmName("getDeviceCall") fun getDevice() = device
    @JvmName("getManufactureCall") fun getManufacture() = manufacture
    @JvmName("getOsVersionCall") fun getOsVersion() = osVersion
    @JvmName("getAppVersionCall") fun getAppVersion() = appVersion
}
