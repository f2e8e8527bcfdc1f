/*
 * Home list entry holding a mutable, nullable list of special offers.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.model.response.SpecialOfferListingResponse

class HomeSpecialOffersHolder(var specialOffersList: List<SpecialOfferListingResponse.Data.ProductB4PSpecialOffers>?) : HomeHolder
