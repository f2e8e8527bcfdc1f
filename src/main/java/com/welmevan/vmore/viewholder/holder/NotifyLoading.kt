/*
 * Notification list entry with no state, marking a loading row.
 */
package com.welmevan.vmore.viewholder.holder

class NotifyLoading : NotifyHolder
