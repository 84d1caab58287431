/*
 * Holds a nullable id, url and name for one listed item.
 */
package com.dorrovel.model.entites

data class ItemEntity(
    val id: Int?,
    val url: String?,
    val name: String?
)
