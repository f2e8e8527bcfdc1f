/*
 * Product detail entry holding a required ReviewQuestionType that picks its section.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.enum_.ReviewQuestionType

class ProductSection(var type: ReviewQuestionType) : ProductDetailHolder
