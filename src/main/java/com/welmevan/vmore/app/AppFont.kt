/*
 * Asset-relative paths of the bundled font files, one constant per weight and style, for loading
 * typefaces.
 */
package com.welmevan.vmore.app

object AppFont {
    const val medium = "fonts/SF-Pro-Display-Medium.ttf"
    const val bold = "fonts/SF-Pro-Display-Bold.ttf"
    const val boldItalic = "fonts/SF-Pro-Display-BoldItalic.ttf"
    const val light = "fonts/SF-Pro-Display-Light.ttf"
    const val regular = "fonts/SF-Pro-Display-Regular.ttf"
    const val regularItalic = "fonts/SF-Pro-Display-RegularItalic.ttf"
}
