package com.dorrovel.model.entites

import java.io.Serializable

/**
 * A genre of a block's filter row; id "0" stands for all genres, url is its slug.
 */
data class GenreEntity(
    val id: String?,
    val name: String?,
    val url: String?
) : Serializable
