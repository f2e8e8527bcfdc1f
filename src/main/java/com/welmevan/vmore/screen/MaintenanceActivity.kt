/*
 * Shows a maintenance notice as the only screen of a fresh task. start passes the Maintenance
 * object as an extra. setupView reads it back and shows its title and message, both looked up
 * through LabelManager.
 */
package com.welmevan.vmore.screen

import android.content.Context
import android.content.Intent
import com.welmevan.vmore.R
import com.welmevan.vmore.base.BaseActivity
import com.welmevan.vmore.model.response.AppInfoResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.pushActivity
import kotlinx.android.synthetic.main.activity_maintainance.*
import qiu.niorgai.StatusBarCompat

class MaintenanceActivity : BaseActivity() {

    var maintenance: AppInfoResponse.Data.Maintenance? = null

    companion object {
        val EXTRA_MAINTENANCE = "extra_maintenance"

        fun start(context: Context?, maintenance: AppInfoResponse.Data.Maintenance?) {
            val intent = Intent(context ?: return, MaintenanceActivity::class.java)
            // CLEAR_TASK with NEW_TASK finishes every activity already in the task, so no earlier
            // screen remains behind this one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra(EXTRA_MAINTENANCE, maintenance)
            context?.pushActivity(intent)
        }
    }

    override fun provideLayoutId(): Int {
        return R.layout.activity_maintainance
    }

    override fun setupLabel() {
    }

    override fun setupView() {
        StatusBarCompat.cancelLightStatusBar(this)

        // Casting to the nullable type lets a missing extra pass as null, and the labels are then
        // looked up with null keys. An extra of any other type throws ClassCastException.
        maintenance = intent?.extras?.get(EXTRA_MAINTENANCE) as AppInfoResponse.Data.Maintenance?
        mTitleTV.text = LabelManager.getLabel(maintenance?.title)
        mMessageTV.text = LabelManager.getLabel(maintenance?.message)
    }

    override fun setupDagger() {
    }
}
