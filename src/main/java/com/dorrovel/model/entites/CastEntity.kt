/*
 * One page of Cast results plus paging counters, all nullable.
 */
package com.dorrovel.model.entites

data class CastEntity(
    val ipp: Int? = null,
    val last_page: Int? = null,
    val list: ArrayList<Cast>? = null,
    val page: Int? = null
)
