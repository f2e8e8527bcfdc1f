/*
 * Empty open class that implements PromoCodeHolder; subclasses inherit that type.
 */
package com.welmevan.vmore.viewholder.holder

open class PromoCodeItem:PromoCodeHolder {
}
