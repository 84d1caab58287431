/*
 * One cast member with all fields nullable; profile_imdb and website are typed Any?, so callers
 * must check their runtime type.
 */
package com.dorrovel.model.entites

data class Cast(
    val born: String?,
    val fullname: String?,
    val id: String?,
    val image: Image?,
    val profile_imdb: Any?,
    val profile_wiki: String?,
    val role: String?,
    val website: Any?
)
