/*
 * Binds the base single-button dialog to the dialog_warning layout by supplying its action, title,
 * message and icon views by id; all other behaviour comes from the base class.
 */
package com.welmevan.vmore.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.welmevan.vmore.R
import com.obrafen.wkdialog.BaseSingleButtonDialog

class WarningDialog(context: Context) : BaseSingleButtonDialog(context, R.layout.dialog_warning) {

    override fun provideActionTV(): TextView = findViewById(R.id.mActionTV)

    override fun provideTitleTV(): TextView = findViewById(R.id.mTitleTV)

    override fun provideMessageTV(): TextView = findViewById(R.id.mMessageTV)

    override fun provideIconIV(): ImageView? = findViewById(R.id.mIconIV)
}
