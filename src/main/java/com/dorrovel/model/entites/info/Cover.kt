/*
 * Holds a full-size and a small cover image string as immutable values.
 */
package com.dorrovel.model.entites.info

data class Cover(
    val full: String,
    val small: String
)
