/*
 * Fills one e-wallet statement row with remark, coloured amount, date and type; a null statement
 * leaves the row unchanged.
 */
package com.welmevan.vmore.viewholder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.WalletHistoryResponse
import com.welmevan.vmore.utils.LabelManager
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class RewardPassportTransactionItemViewHolder(var context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {

  fun bind(statementItem: WalletHistoryResponse.Data.Statement?) {
    if (statementItem != null) {
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTitleTV).text = statementItem.remark
      // The colour comes from the statement itself, which receives the holder's context, possibly
      // null.
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAmountTV).setTextColor(statementItem.getAmountColor(context))
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAmountTV).text = statementItem.amount
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mDateTV).text = statementItem.transDate
      // The type description is a LabelManager key, so the row shows its translated label, not the
      // raw value.
      itemView.findViewById<SFProDisplayRegularTextView>(R.id.mTypeTV).text = LabelManager.getLabel(statementItem.eWalletTypeDesc)
    }
  }
}
