/*
 * Holds the full and small image values for a ChannelEntity.
 */
package com.dorrovel.model.entites.block

data class Logo(
    val full: String,
    val small: String
)
