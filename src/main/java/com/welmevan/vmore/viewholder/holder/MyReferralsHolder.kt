/*
 * Empty marker interface that groups referral list entry types.
 */
package com.welmevan.vmore.viewholder.holder

interface MyReferralsHolder
