/*
 * Address list entry with no state, told apart only by its type.
 */
package com.welmevan.vmore.viewholder.holder

class AddressAdd : AddressHolder
