/*
 * Empty interface with no members, so implementing it adds only a type.
 */
package com.welmevan.vmore.viewholder.holder

interface ReviewQuestionHolder {
}
