/*
 * Shows an aim points balance with one continue button, and runs the caller's onContinue lambda
 * when that button is pressed. The balance text is supplied afterwards through the chained
 * withBalance call.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import com.welmevan.vmore.R
import com.welmevan.vmore.utils.LabelManager
import com.obrafen.wkdialog.BaseDialog
import kotlinx.android.synthetic.main.dialog_aim_point_balance.*

class AimPointBalanceDialog(context: Context?, onContinue: () -> Unit) :
    BaseDialog(context, R.layout.dialog_aim_point_balance) {
    init {
        mTitleTV.text = LabelManager.getLabel("aim_points_balance")
        mContinueTV.text = LabelManager.getLabel("continue")

        mContinueTV.setOnClickListener {
            // The dialog is dismissed before onContinue runs.
            dismiss()
            onContinue()
        }

    }

    fun withBalance(balance: String?): AimPointBalanceDialog {
        mBalanceTV.text = balance
        return this
    }
}
