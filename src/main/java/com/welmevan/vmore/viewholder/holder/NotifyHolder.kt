/*
 * Empty marker interface that groups notification list entry types.
 */
package com.welmevan.vmore.viewholder.holder

interface NotifyHolder
