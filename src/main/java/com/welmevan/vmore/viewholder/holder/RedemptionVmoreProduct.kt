/*
 * Empty open class with no supertype, fields or methods of its own.
 */
package com.welmevan.vmore.viewholder.holder

open class RedemptionVmoreProduct {
}
