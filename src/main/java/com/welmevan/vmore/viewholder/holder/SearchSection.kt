package com.welmevan.vmore.viewholder.holder

/**
 * Section header row in a search result list; title may be null.
 */
class SearchSection(var title: String?) : SearchHolder
