/*
 * Empty marker interface that groups promo code list entry types.
 */
package com.welmevan.vmore.viewholder.holder

interface PromoCodeHolder
