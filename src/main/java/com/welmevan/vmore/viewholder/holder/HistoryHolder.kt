/*
 * Empty marker interface that groups history list entry types.
 */
package com.welmevan.vmore.viewholder.holder

interface HistoryHolder
