/*
 * Address list entry that holds a required, mutable AddressType.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.enum_.AddressType

class AddressSection(var type: AddressType) : AddressHolder
