/*
 * Holds three nullable image variants, single, small and tiny, as strings.
 */
package com.dorrovel.model.entites

data class Image(
    val single: String?,
    val small: String?,
    val tiny: String?
)
