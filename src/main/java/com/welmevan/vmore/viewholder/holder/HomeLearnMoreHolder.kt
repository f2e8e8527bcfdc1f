/*
 * Home list entry with no state, marking a learn-more row.
 */
package com.welmevan.vmore.viewholder.holder

class HomeLearnMoreHolder : HomeHolder
