/*
 * Base activity for runtime permissions. Subclasses call requestPermission and override
 * permissionGranted or permissionDenied. Those callbacks get the same request code whether the
 * answer comes from a direct check or from the system dialog.
 */
package com.welmevan.vmore.screen

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.welmevan.vmore.base.BaseActivity

abstract class PermissionActivity : BaseActivity() {

    protected fun requestPermission(permissions: Array<out String>, permissionRequestCode: Int) {
        // If every permission is already held, no dialog appears and permissionGranted runs at
        // once.
        if (!hasPermissions(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
        } else {
            permissionGranted(permissions, permissionRequestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty grantResults array, as when the request is interrupted, counts as denied.
        if (grantResults.isNotEmpty() && allGranted(grantResults))
            permissionGranted(permissions, requestCode)
        else
            permissionDenied(permissions, requestCode)
    }

    /**
     * Returns true for an empty array.
     */
    fun hasPermissions(permissions: Array<out String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }

        return true
    }

    private fun allGranted(grantResults: IntArray): Boolean {
        for (grantResult in grantResults) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other value, such as -1 for denied,
            // fails the check.
            if (grantResult != 0) {
                return false
            }
        }

        return true
    }

    open fun permissionGranted(permissions: Array<out String>, permissionRequestCode: Int) {}

    open fun permissionDenied(permissions: Array<out String>, permissionRequestCode: Int) {}
}
