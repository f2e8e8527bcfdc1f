/*
 * Empty marker interface shared by every address list entry type.
 */
package com.welmevan.vmore.viewholder.holder

interface AddressHolder
