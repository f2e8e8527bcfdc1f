/*
 * Home list entry with no state, marking an empty row.
 */
package com.welmevan.vmore.viewholder.holder

class HomeEmptyHolder : HomeHolder
