/*
 * Subclass of RedemptionVmoreProduct with no state, usable wherever products are.
 */
package com.welmevan.vmore.viewholder.holder

class Loading : RedemptionVmoreProduct()
