/*
 * Empty final class implementing PromoCodeHolder, with no fields or methods.
 */
package com.welmevan.vmore.viewholder.holder

class PromoCodeLoading:PromoCodeHolder {
}
