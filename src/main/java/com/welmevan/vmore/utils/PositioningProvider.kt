/*
 * Gets the device position for one caller at a time: startLocating checks both location
 * permissions and that GPS or the network provider is on, then readyToLocate hands over a usable
 * cached fix, subscribes to live updates and arms a 30 second timeout. Coordinates and EXTRA_
 * status strings go back through the PositionListener passed in. A GPS fix under the accuracy
 * limit, or the timeout, ends the session through stopLocating.
 */
package com.welmevan.vmore.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler

import androidx.core.app.ActivityCompat

import com.welmevan.vmore.listener.WeakLocationListener

import java.lang.ref.WeakReference

class PositioningProvider(val context: Context) {

    companion object {
        const val EXTRA_POSITIONING_COMPLETED = "extra_positioning_completed"
        const val EXTRA_UNDER_POSITIONING = "extra_under_positioning"
        const val EXTRA_POSITIONING_NOT_INIT = "extra_positioning_not_init"
        const val EXTRA_PERMISSION_DENIED = "extra_permission_denied"
        const val EXTRA_PROVIDER_DISABLED = "extra_provider_disabled"
    }

    private var locationManager: LocationManager? = null
    /**
     * Radius in metres a fix must be under to count as accurate.
     */
    private val gpsAccuracy: Float = 30f
    private val timeoutInMs: Long = 30 * 1000
    /**
     * A no-argument Handler binds to the looper of the thread that constructs this object, so the
     * timeout runs on that thread.
     */
    private var timeoutHandler: Handler = Handler()

    private var isGPSProviderEnabled: Boolean = false
    private var isNetworkProviderEnabled: Boolean = false
    private var positionListener: PositionListener? = null

    /**
     * Ignores fixes of 30 m or more; the first better one ends the whole session, network updates
     * and timeout included, and reports completion.
     */
    private var gpsLocationListener: LocationListener? = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            if (location.accuracy < gpsAccuracy) {
                if (positionListener?.getCurrentCoordinate() == null) {
                    positionListener?.onCoordinateUpdate(location)
                    positionListener?.onUpdateInitCoordinate()
                } else {
                    positionListener?.onCoordinateUpdate(location)
                }
                stopLocating()
                positionListener?.onStatusUpdated(EXTRA_POSITIONING_COMPLETED)
            }
        }

        override fun onProviderDisabled(provider: String) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
    }

    /**
     * Takes the first network fix at any accuracy and unsubscribes only itself, so GPS updates and
     * the timeout keep running.
     */
    private var networkLocationListener: LocationListener? = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            locationManager?.removeUpdates(weakNetworkLocationListener)
            if (positionListener?.getCurrentCoordinate() == null) {
                positionListener?.onCoordinateUpdate(location)
                positionListener?.onUpdateInitCoordinate()
            } else {
                positionListener?.onCoordinateUpdate(location)
            }
        }

        override fun onProviderDisabled(provider: String) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
    }

    /**
     * Declared after the listeners so they are already built when wrapped; the fields above keep
     * them strongly referenced while the LocationManager is handed these wrappers.
     */
    private var weakGpsLocationListener: WeakLocationListener = WeakLocationListener(WeakReference(gpsLocationListener))
    private var weakNetworkLocationListener: WeakLocationListener = WeakLocationListener(WeakReference(networkLocationListener))

    /**
     * GPS counts only if its provider is on and the device has GPS hardware; the network provider
     * alone is enough. Each failure tears the session down and sends one status naming the cause.
     */
    fun startLocating(locationCallback: PositionListener) {
        this.positionListener = locationCallback

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){

            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            isGPSProviderEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
            isNetworkProviderEnabled = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false

            if (isGPSProviderEnabled && context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS) ||
                    isNetworkProviderEnabled){
                readyToLocate(locationManager)
            } else {
                stopLocating()
                positionListener?.onStatusUpdated(EXTRA_PROVIDER_DISABLED)
            }
        } else {
            stopLocating()
            positionListener?.onStatusUpdated(EXTRA_PERMISSION_DENIED)
        }
    }

    /**
     * Every step tolerates a null manager, so this can run before any session or twice in a row;
     * clearing the handler drops the pending timeout.
     */
    fun stopLocating() {
        locationManager?.removeUpdates(weakGpsLocationListener)
        locationManager?.removeUpdates(weakNetworkLocationListener)
        locationManager = null
        timeoutHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Uses its parameter rather than the field, so the timeout runnable still has a manager after
     * stopLocating clears the field.
     */
    private fun readyToLocate(locationManager: LocationManager?) {
        var shouldWaitForLocation = true

        // If the gps provider is enabled and its last known fix is accurate enough, give it to user
        if (isGPSProviderEnabled) {
            // No cached GPS fix becomes 100, which fails the check; a cached 12 m fix is sent at
            // once and the network fallback is skipped, without onUpdateInitCoordinate being
            // called.
            val lastGpsAccuracy = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.accuracy ?: 100f

            if (lastGpsAccuracy < gpsAccuracy) {
                shouldWaitForLocation = false
                positionListener?.onCoordinateUpdate(locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER))
            }
        }

        // otherwise, if network provider is enabled and there is a last known network fix, use it
        if (shouldWaitForLocation && isNetworkProviderEnabled) {
            var lastNetworkLocation = if (locationManager != null) {
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            } else {
                null
            }

            if (lastNetworkLocation != null) {
                positionListener?.onCoordinateUpdate(locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
            }
        }

        // get live updates from both providers
        if (locationManager?.allProviders?.contains(LocationManager.GPS_PROVIDER) == true) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, weakGpsLocationListener)
        }
        locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, weakNetworkLocationListener)

        positionListener?.onStatusUpdated(EXTRA_UNDER_POSITIONING)

        //handle timeout notifications
        // it's possible that the above requestLocationUpdate()s did not fire. So set timer to explicitly exit
        timeoutHandler.postDelayed(object : Runnable{
            // After 30 s: with both cached fixes, GPS wins only if newer and under 30 m, e.g. GPS
            // at time 5000 with 20 m beats network at 4000; a single fix is used at any accuracy.
            // Completion is reported even if no fix was sent.
            override fun run() {

                //use the latest of last known locations
                var gpsLocation: Location? = if (isGPSProviderEnabled) locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null
                var networkLocation: Location? = if (isNetworkProviderEnabled) locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) else null

                if (gpsLocation != null && networkLocation != null) {
                    if (gpsLocation.time > networkLocation.time && gpsLocation.accuracy < gpsAccuracy) {
                        positionListener?.onCoordinateUpdate(gpsLocation)
                    } else {
                        positionListener?.onCoordinateUpdate(networkLocation)
                    }
                } else if (gpsLocation != null){
                    positionListener?.onCoordinateUpdate(gpsLocation)
                } else if (networkLocation != null) {
                    positionListener?.onCoordinateUpdate(networkLocation)
                }

                stopLocating()
                positionListener?.onStatusUpdated(EXTRA_POSITIONING_COMPLETED)
            }
        }, timeoutInMs)
    }

    interface PositionListener {
        fun onCoordinateUpdate(location: Location?)
        fun onStatusUpdated(status: String)
        fun onUpdateInitCoordinate()
        fun getCurrentCoordinate(): Location?
    }

}
