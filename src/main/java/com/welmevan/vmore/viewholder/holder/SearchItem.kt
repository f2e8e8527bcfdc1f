/*
 * Empty open class implementing SearchHolder; subclasses inherit that type.
 */
package com.welmevan.vmore.viewholder.holder

open class SearchItem:SearchHolder {
}
