/*
 * A form row that pairs a check box with an amount field for one wallet, built from the
 * checkbox_edittext layout. Assigning walletType sets the check box caption. Checking the box or
 * focusing the field is undone, with an error dialog, when the wallet's balance is a decimal zero.
 * Each text change ticks or unticks the box depending on whether the text is blank, then compares
 * the amount with the balance. If the amount is greater, a dialog offers to cap it at the balance;
 * otherwise the listener gets onTextFieldEditing. The zero-balance checks are skipped while
 * walletType is null.
 */
package com.welmevan.vmore.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import com.welmevan.vmore.R
import com.welmevan.vmore.dialog.SingleButtonDialog
import com.welmevan.vmore.model.response.ReloadPaymentResponse
import com.welmevan.vmore.utils.CalcManager
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.utils.isDecimalZero
import com.obrafen.wkdialog.BaseSingleButtonListener

class CheckBoxEditText : LinearLayout {

    /**
     * Each assignment rewrites the check box caption as the wallet name's label, a line break,
     * then the balance, so the caption follows the last wallet set.
     */
    var walletType: ReloadPaymentResponse.Data.RewardPassport.WalletType? = null
        set(value) {
            field = value

            (findViewById<SFProDisplayRegularCheckBox>(R.id.mCheckBox)).let {
                it.text = "${LabelManager.getLabel(value?.name)}: \n${value?.balance}"
            }
        }

    var checkBoxEditTextListener: CheckBoxEditTextListener? = null

    /**
     * onCheckboxEdittextEditing fires on every check and every text change. onTextFieldEditing
     * fires only after a text change whose amount is not above the balance.
     */
    interface CheckBoxEditTextListener {
        fun onCheckboxEdittextEditing()

        fun onTextFieldEditing(checkBox: CheckBoxEditText, wallet: ReloadPaymentResponse.Data.RewardPassport.WalletType?)
    }

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.checkbox_edittext, this, true)

        initializeView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.checkbox_edittext, this, true)

        initializeView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.checkbox_edittext, this, true)

        initializeView()
    }

    /**
     * Runs from every constructor, after inflation, because each findViewById here needs the
     * inflated children.
     */
    private fun initializeView() {
        (findViewById<SFProDisplayRegularCheckBox>(R.id.mCheckBox)).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                // Clearing the field re-enters afterTextChanged, which finds blank text, keeps the
                // box unchecked and notifies the listener.
                if (!p1) {
                    (findViewById<SFProDisplayRegularEditText>(R.id.mEditText)).setText("")
                } else {
                    walletType?.let {
                        val balance = it.balance
                        // Unchecking here re-runs this listener with false, which clears the
                        // field. The listener call further down still runs after the revert.
                        if (balance != null && isDecimalZero(balance))
                        {
                            SingleButtonDialog(context).generalErrorDialog(LabelManager.getLabel("insufficient_amount")).show()
                            (findViewById<SFProDisplayRegularCheckBox>(R.id.mCheckBox)).isChecked = false
                        }
                    }
                    checkBoxEditTextListener?.onCheckboxEdittextEditing()
                }

            }

        })

        (findViewById<SFProDisplayRegularEditText>(R.id.mEditText)).onFocusChangeListener = View.OnFocusChangeListener {
            p0, p1 ->
            run {
                if (p1)
                {
                    walletType?.let {
                        val balance = it.balance
                        // Dropping focus right after the dialog keeps the user from typing into an
                        // empty wallet.
                        if (balance != null && isDecimalZero(balance))
                        {
                            SingleButtonDialog(context).generalErrorDialog(LabelManager.getLabel("insufficient_amount")).show()
                            (findViewById<SFProDisplayRegularEditText>(R.id.mEditText)).clearFocus()
                        }
                    }
                }
            }

        }

        (findViewById<SFProDisplayRegularEditText>(R.id.mEditText)).addTextChangedListener(object: TextWatcher{
            // Setting isChecked fires the check box listener only when the state actually flips,
            // so going from blank to non-blank can notify onCheckboxEdittextEditing twice in one
            // edit.
            override fun afterTextChanged(p0: Editable?) {
                (findViewById<SFProDisplayRegularCheckBox>(R.id.mCheckBox)).isChecked = !(findViewById<SFProDisplayRegularEditText>(R.id.mEditText)).text.toString().isBlank()

                checkBoxEditTextListener?.onCheckboxEdittextEditing()

                // Taken when CalcManager.compareGreater reports the typed text as greater than the
                // wallet balance; the dialog is the only feedback, and onTextFieldEditing is not
                // sent.
                if (CalcManager.compareGreater((findViewById<SFProDisplayRegularEditText>(R.id.mEditText)).text.toString(), walletType?.balance))
                {
                    SingleButtonDialog(context).error()
                        .listener(object: BaseSingleButtonListener{
                            override fun onAction() {
                                // Cap the entered amount at the wallet balance
                                field(walletType?.balance)
                                // Puts the cursor after the inserted balance text, or at 0 when
                                // there is no balance.
                                editText().setSelection(walletType?.balance?.length ?: 0)
                            }

                        })
                        .action(LabelManager.getLabel("ok"))
                        .title(LabelManager.getLabel("error"))
                        .message(LabelManager.getLabel("insufficient_funds"))
                        .show()
                }
                else
                {
                    // Passes this row so a listener shared by several rows can tell which wallet
                    // changed.
                    checkBoxEditTextListener?.onTextFieldEditing(this@CheckBoxEditText, walletType)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
    }

    /**
     * Setting text here runs the whole afterTextChanged path: check state, listener calls and the
     * balance comparison.
     */
    fun field(value: String?) {
        (findViewById<SFProDisplayRegularEditText>(R.id.mEditText)).setText(value)
    }

    fun field(): String = (findViewById<SFProDisplayRegularEditText>(R.id.mEditText)).text.toString()

    fun editText(): EditText = findViewById<SFProDisplayRegularEditText>(R.id.mEditText)

    val isChecked: Boolean
    get() = (findViewById<SFProDisplayRegularCheckBox>(R.id.mCheckBox)).isChecked

    /**
     * The same comparison the text watcher makes, but read on demand and without any dialog.
     */
    val isExceedLimit: Boolean
        get() = CalcManager.compareGreater(field(), walletType?.balance)

    /**
     * Unchecking already clears the field through the check listener; the explicit clear after it
     * covers the case where the box was already unchecked.
     */
    fun reset() {
        (findViewById<SFProDisplayRegularCheckBox>(R.id.mCheckBox)).isChecked = false
        (findViewById<SFProDisplayRegularEditText>(R.id.mEditText)).setText("")
    }
}
