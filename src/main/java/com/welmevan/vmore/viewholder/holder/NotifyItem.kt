/*
 * Open notification list entry with no fields, implementing NotifyHolder.
 */
package com.welmevan.vmore.viewholder.holder

open class NotifyItem : NotifyHolder
