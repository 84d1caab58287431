/*
 * Pairs a DRM scheme type with its license value; both are nullable.
 */
package com.dorrovel.model.entites

data class DRMEntity(
    val type: String?,
    val license: String?
)
