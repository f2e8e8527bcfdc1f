/*
 * B4P listing entry with no state, marking a loading row.
 */
package com.welmevan.vmore.viewholder.holder

class B4PListingLoading : B4PListingHolder()
