/*
 * Address list entry carrying an optional AddressType, open for subclassing.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.enum_.AddressType

open class AddressItem : AddressHolder {
    var type: AddressType? = null
}
