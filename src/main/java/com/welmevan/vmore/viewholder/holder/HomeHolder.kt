/*
 * Empty marker interface shared by every home list entry type.
 */
package com.welmevan.vmore.viewholder.holder

interface HomeHolder
