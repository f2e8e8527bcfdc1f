/*
 * Open base class with no state for B4P listing entries.
 */
package com.welmevan.vmore.viewholder.holder

open class B4PListingHolder
