package com.welmevan.vmore.viewholder.holder

/**
 * Section header row in a selectable list; title may be null.
 */
class SelectionHeader(var title: String?) : SelectionHolder
