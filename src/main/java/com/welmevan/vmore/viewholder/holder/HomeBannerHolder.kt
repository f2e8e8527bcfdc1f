/*
 * Open home list entry with no fields, implementing HomeHolder.
 */
package com.welmevan.vmore.viewholder.holder

open class HomeBannerHolder : HomeHolder
