/*
 * Home list entry holding a mutable, nullable list of banner data.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.model.response.HomeResponse

class HomeCarouselHolder(var headerList: List<HomeResponse.Data.ProductBanner.BannerData>?) : HomeHolder
