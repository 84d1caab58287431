/*
 * Carries paging fields; BlockEntity reads last_page to find the final page.
 */
package com.dorrovel.model.entites.block

data class CountersEntity(
    val count_item: String,
    val ipp: Int,
    val last_page: Int,
    val list: List<Any?>,
    var page: Int
)
