/*
 * Home list entry holding the profile's nullable VmorePro data.
 */
package com.welmevan.vmore.viewholder.holder

import com.welmevan.vmore.model.response.ProfileResponse

class HomeVmoreMemberHolder(var vmorePro: ProfileResponse.Data.VmorePro?) : HomeHolder
