/*
 * Passes location updates to a listener that is held only weakly. Once that listener is collected,
 * updates are dropped, and status or provider callbacks are never passed on.
 */
package com.welmevan.vmore.listener

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import java.lang.ref.WeakReference

class WeakLocationListener(private val locationListenerRef: WeakReference<LocationListener>) :
    LocationListener {
    override fun onLocationChanged(location: Location) {
        if (locationListenerRef.get() == null) return
        // The safe call also covers the case where the reference is cleared after the check above.
        locationListenerRef.get()?.onLocationChanged(location)
    }

    override fun onStatusChanged(p0: String?, p1: Int, p2: Bundle?) {}
    override fun onProviderEnabled(p0: String) {}
    override fun onProviderDisabled(p0: String) {}
}
