/*
 * Separates reviews from questions; the two constants carry no data.
 */
package com.welmevan.vmore.enum_

enum class ReviewQuestionType {
    REVIEW, QUESTION
}
