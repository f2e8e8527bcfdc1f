/*
 * Open, Serializable SelectionHolder carrying a mutable itemSelected flag that starts false.
 */
package com.welmevan.vmore.viewholder.holder

import java.io.Serializable

open class SelectionItem:SelectionHolder, Serializable {
    var itemSelected:Boolean = false
}
