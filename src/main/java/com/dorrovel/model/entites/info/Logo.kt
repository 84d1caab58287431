/*
 * Pairs a full-size and a small logo string as immutable values.
 */
package com.dorrovel.model.entites.info

data class Logo(
    val full: String,
    val small: String
)
