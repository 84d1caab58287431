/*
 * Carries optional data and an optional list of profiles, either of which may be null.
 */
package com.dorrovel.model.entites.request

import com.dorrovel.model.entites.DataEntity
import com.dorrovel.model.entites.ProfileEntity

class AuthResponseBody(
    val data: DataEntity?,
    val profiles: ArrayList<ProfileEntity>?
)
