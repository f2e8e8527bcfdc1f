/*
 * Fills a question-and-answer row from one question entry with the question, the asker and update
 * time, the answer, and the replying company.
 */
package com.welmevan.vmore.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.welmevan.vmore.R
import com.welmevan.vmore.model.response.QuestionListResponse
import com.welmevan.vmore.widget.SFProDisplayRegularTextView

class ProductQuestionViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(question: QuestionListResponse.Data?) {
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mQuestionTV).text =
            question?.question

        // String templates print null fields as the text null, e.g. a missing memberName.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAskTV).text =
            "${question?.memberName} - ${question?.updatedAt}"
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mAnswerTV).text =
            question?.answer
        // The company name and its dash are dropped when companyName is null or blank, leaving
        // only updatedAt.
        itemView.findViewById<SFProDisplayRegularTextView>(R.id.mReplyTV).text =
            "${if (question?.companyName.isNullOrBlank()) "" else "${question?.companyName} - "}${question?.updatedAt}"
    }
}
