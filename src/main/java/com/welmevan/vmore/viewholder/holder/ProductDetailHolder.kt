/*
 * Empty marker interface shared by every product detail entry type.
 */
package com.welmevan.vmore.viewholder.holder

interface ProductDetailHolder
