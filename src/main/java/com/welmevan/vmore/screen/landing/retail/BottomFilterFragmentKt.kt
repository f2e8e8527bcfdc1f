/*
 * Holds the layer count used by the retail filter sheet.
 */
@file:JvmName("BottomFilterFragmentKt")

package com.welmevan.vmore.screen.landing.retail

const val TOTAL_LAYERS = 3
