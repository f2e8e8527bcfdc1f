/*
 * Reacts to the system's location-providers-changed broadcast. Once locating is possible, it tells
 * the hosting MainActivity to start locating and then calls its unregisterLocationProviderBR. If
 * the context is not a MainActivity, nothing happens.
 */
package com.welmevan.vmore.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import com.welmevan.vmore.screen.landing.MainActivity

class LocationProviderChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.action?.apply {
            if (Regex(LocationManager.PROVIDERS_CHANGED_ACTION).matches(this)) {
                val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                // A missing LocationManager counts as the provider being off.
                val gpsProviderEnabled = locationManager?.run { isProviderEnabled(LocationManager.GPS_PROVIDER) }
                        ?: false
                val networkProviderEnabled = locationManager?.run { isProviderEnabled(LocationManager.NETWORK_PROVIDER) }
                        ?: false
                val packageManager = context?.packageManager
                // && binds tighter than ||, so locating is enabled when GPS is on and the device
                // reports GPS hardware, or when the network provider is on by itself. For example,
                // GPS off and network on gives true.
                val enableLocating = (gpsProviderEnabled
                        && context != null
                        && packageManager?.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS) == true
                        || networkProviderEnabled)

                if (enableLocating) {
                    (context as? MainActivity)?.startLocating()
                    (context as? MainActivity)?.unregisterLocationProviderBR()
                }
            }
        }
    }
}
