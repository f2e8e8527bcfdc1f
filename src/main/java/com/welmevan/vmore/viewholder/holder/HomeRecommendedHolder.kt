/*
 * Home list entry holding a mutable, nullable list of recommended affiliates.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.model.response.HomeResponse

class HomeRecommendedHolder(var recommendedList: List<HomeResponse.Data.ProductB4PRecommended.Affiliate>?) : HomeHolder
